/*
 * Offers one built-in label tile as the static tile list.
 */
package com.welvitro.ready.dashboard.tiles;

import com.welvitro.ready.dashboard.DashboardTile;
import com.welvitro.ready.dashboard.DashboardTileRegistry;

import java.util.List;

import javax.swing.JLabel;

import lombok.Getter;

public class DefaultDashboardTileRegistry implements DashboardTileRegistry {
    @Getter
    private final List<DashboardTile> staticTiles = List.of(new DashboardTile(new JLabel("Installed tile")));
}
