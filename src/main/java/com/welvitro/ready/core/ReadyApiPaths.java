/*
 * Resolves paths under the data directory; for example, with ready.data.dir unset, ("dashboard",
 * "schema.version") gives user.home/.ready/dashboard/schema.version.
 */
package com.welvitro.ready.core;

import java.nio.file.Path;
import java.nio.file.Paths;

public class ReadyApiPaths {
    public static Path relativeToReadyApiDataDir(String... names) {
        // The property is read on every call, so a value set later (as the test does) takes effect
        // for paths built afterwards.
        return Paths.get(System.getProperty("ready.data.dir", System.getProperty("user.home") + "/.ready"), names);
    }
}
