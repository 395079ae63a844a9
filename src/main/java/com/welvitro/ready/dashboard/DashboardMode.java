/*
 * Lists the two dashboard modes; DashboardPanel disables its tiles only for
 * DATA_COLLECTION_DISABLED.
 */
package com.welvitro.ready.dashboard;

public enum DashboardMode {
    DATA_COLLECTION_ENABLED,
    DATA_COLLECTION_DISABLED
}
