/*
 * Holds the dashboard mode and updater as JVM-wide static state that the starter page and the
 * tests set before use.
 */
package com.welvitro.ready.dashboard;

import lombok.Getter;
import lombok.Setter;

public class DashboardServices {
    @Getter
    @Setter
    private static DashboardMode dashboardMode = DashboardMode.DATA_COLLECTION_ENABLED;
    @Getter
    @Setter
    private static DashboardUpdater dashboardUpdater;
}
