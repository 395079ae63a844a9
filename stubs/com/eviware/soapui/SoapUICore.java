// Stand-in for the host application's core.
package com.eviware.soapui;

public class SoapUICore {
}
