// Stand-in for the host application's desktop history.
package com.eviware.soapui.ui.desktop;

import java.util.LinkedList;

import lombok.Getter;

public class DesktopHistory {
    private static final DesktopHistory instance = new DesktopHistory();
    @Getter
    private final LinkedList<Object> entries = new LinkedList<>();

    public static DesktopHistory instance() {
        return instance;
    }

    public void addEntry(Object entry) {
        entries.add(entry);
    }
}
