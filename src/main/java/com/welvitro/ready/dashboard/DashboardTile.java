/*
 * Wraps one Swing component that DashboardPanel adds directly and enables or disables.
 */
package com.welvitro.ready.dashboard;

import javax.swing.JComponent;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class DashboardTile {
    @Getter
    private final JComponent component;
}
