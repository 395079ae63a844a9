/*
 * Fills its tile list from a registry when loadTiles runs; DashboardPanel then reads that list.
 */
package com.welvitro.ready.dashboard;

import com.eviware.soapui.model.workspace.Workspace;
import com.welvitro.ready.core.event.bus.ReadyApiEventBus;

import java.util.List;

import lombok.Getter;

public class DashboardController {
    private final DashboardTileRegistry tileRegistry;
    @Getter
    private List<DashboardTile> tiles;

    public DashboardController(Workspace workspace, DashboardTileRegistry tileRegistry, ReadyApiEventBus eventBus) {
        this.tileRegistry = tileRegistry;
    }

    public void loadTiles() {
        tiles = tileRegistry.getStaticTiles();
    }
}
