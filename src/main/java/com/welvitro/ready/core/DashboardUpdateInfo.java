/*
 * Carries a dashboard jar's file name and the version part taken from that name; Lombok's @Value
 * makes it immutable with equals and hashCode.
 */
package com.welvitro.ready.core;

import lombok.Value;

@Value
public class DashboardUpdateInfo {
    String fileName;
    String dashboardTilesVersion;
}
