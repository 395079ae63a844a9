/*
 * Keeps the host workspace in one static field, shared JVM-wide; StarterPage.main sets it before
 * anything else starts.
 */
package com.welvitro.ready.core;

import com.eviware.soapui.model.workspace.Workspace;

import lombok.Getter;
import lombok.Setter;

public class ApplicationEnvironment {
    @Getter
    @Setter
    private static Workspace workspace;
}
