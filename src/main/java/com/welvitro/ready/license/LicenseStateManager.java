/*
 * Declares an empty class; DashboardPanel's constructor takes one.
 */
package com.welvitro.ready.license;

public class LicenseStateManager {
}
