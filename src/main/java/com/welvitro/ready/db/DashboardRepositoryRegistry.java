/*
 * Declares an empty class; UpdatedDashboardTileRegistry's constructor takes one.
 */
package com.welvitro.ready.db;

public class DashboardRepositoryRegistry {
}
