/*
 * Supplies the fixed list of tiles that DashboardController.loadTiles copies.
 */
package com.welvitro.ready.dashboard;

import java.util.List;

public interface DashboardTileRegistry {
    List<DashboardTile> getStaticTiles();
}
