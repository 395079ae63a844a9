// Stand-in for the host application's plug-in class loader.
package com.eviware.soapui.plugins;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

public class JarClassLoader extends URLClassLoader {
    /**
     * Ignores dependencies, unlike SoapUI, which consults them.
     */
    public JarClassLoader(File jar, ClassLoader parent, List<?> dependencies) throws MalformedURLException {
        super(new URL[] {jar.toURI().toURL()}, parent);
    }
}
