/*
 * Lays out the controller's loaded tiles in one panel and enables or disables all of them together
 * from the current dashboard mode.
 */
package com.welvitro.ready.dashboard.tiles;

import com.welvitro.ready.dashboard.DashboardController;
import com.welvitro.ready.dashboard.DashboardMode;
import com.welvitro.ready.dashboard.DashboardServices;
import com.welvitro.ready.dashboard.DashboardTile;
import com.welvitro.ready.license.LicenseStateManager;

import javax.swing.JPanel;

public class DashboardPanel extends JPanel {
    public DashboardPanel(DashboardController controller, LicenseStateManager licenseStateManager) {
        // Any mode other than DATA_COLLECTION_DISABLED, including a null mode, leaves the tiles
        // enabled.
        boolean enabled = DashboardServices.getDashboardMode() != DashboardMode.DATA_COLLECTION_DISABLED;
        for (DashboardTile tile : controller.getTiles()) {
            tile.getComponent().setEnabled(enabled);
            // Tiles are added in list order, so the first tile becomes child 0; Swing removes a
            // component from any earlier parent when it is added here.
            add(tile.getComponent());
        }
    }
}
