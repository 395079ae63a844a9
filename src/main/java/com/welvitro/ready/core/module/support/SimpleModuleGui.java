/*
 * Base for a named module view: getComponent returns whatever buildUI produces, activate is an
 * empty hook, and subclasses choose which values they can display.
 */
package com.welvitro.ready.core.module.support;

import javax.swing.JComponent;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public abstract class SimpleModuleGui {
    @Getter
    private final String name;

    protected abstract JComponent buildUI();

    /**
     * Calls buildUI on every call, so callers get the same component only if the subclass caches
     * it.
     */
    public JComponent getComponent() {
        return buildUI();
    }

    public void activate() {
    }

    public abstract String getModuleToolbarComponentGroupId();

    public abstract boolean canDisplay(Object value);
}
