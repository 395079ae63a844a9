// Stand-in for the host application's workspace.
package com.eviware.soapui.model.workspace;

public class Workspace {
}
