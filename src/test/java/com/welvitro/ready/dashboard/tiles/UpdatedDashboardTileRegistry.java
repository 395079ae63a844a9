/*
 * Gives a tile registry that takes a workspace and repository registry and returns one "Updated
 * tile" label tile.
 */
package com.welvitro.ready.dashboard.tiles;

import com.eviware.soapui.model.workspace.Workspace;
import com.welvitro.ready.dashboard.DashboardTile;
import com.welvitro.ready.dashboard.DashboardTileRegistry;
import com.welvitro.ready.db.DashboardRepositoryRegistry;

import java.util.List;

import javax.swing.JLabel;

public class UpdatedDashboardTileRegistry implements DashboardTileRegistry {
    public UpdatedDashboardTileRegistry(Workspace workspace, DashboardRepositoryRegistry repositoryRegistry) {
    }

    @Override
    public List<DashboardTile> getStaticTiles() {
        // Builds a new list and label on each call, unlike DefaultDashboardTileRegistry, which
        // returns the same ones each time.
        return List.of(new DashboardTile(new JLabel("Updated tile")));
    }
}
