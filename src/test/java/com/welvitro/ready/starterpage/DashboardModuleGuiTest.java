/*
 * Drives DashboardModuleGui through fresh Guice injectors against a temporary data directory and
 * checks which tile it shows, whether that tile is enabled, its desktop history entry and what it
 * prints to standard error. setUp points ready.data.dir at the temporary folder and resets the
 * static dashboard mode and updater, because these are JVM-wide and would leak between tests
 * otherwise.
 */
package com.welvitro.ready.starterpage;

import static org.junit.Assert.*;

import com.eviware.soapui.ui.desktop.DesktopHistory;
import com.google.inject.Guice;
import com.welvitro.ready.core.event.bus.ReadyApiEventBus;
import com.welvitro.ready.dashboard.DashboardMode;
import com.welvitro.ready.dashboard.DashboardServices;
import com.welvitro.ready.dashboard.DashboardUpdater;
import com.welvitro.ready.db.DashboardDbModule;
import com.welvitro.ready.messages.ReadyAPIStartedMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JLabel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DashboardModuleGuiTest {
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();
    private Path dashboardDir;

    @Before
    public void setUp() throws IOException {
        // Must happen before any injector is built, because DashboardDbModule resolves the schema
        // file path at configure time.
        System.setProperty("ready.data.dir", dataDir.getRoot().getPath());
        dashboardDir = dataDir.newFolder("dashboard").toPath();
        DashboardServices.setDashboardMode(DashboardMode.DATA_COLLECTION_ENABLED);
        DashboardServices.setDashboardUpdater(new DashboardUpdater());
    }

    private DashboardModuleGui open() {
        // Each call builds a new injector, so every module gets its own checker and event bus.
        DashboardModuleGui module = Guice.createInjector(new DashboardDbModule()).getInstance(DashboardModuleGui.class);
        module.activate();
        return module;
    }

    private JLabel tile(DashboardModuleGui module) {
        // Takes the component's first child and casts it to JLabel, which holds only while the
        // first tile is a label, as in both registries.
        return (JLabel) module.getComponent().getComponent(0);
    }

    @Test
    public void opensTheInstalledTilesOnceForTheStarterPage() {
        DashboardModuleGui module = open();
        var panel = module.getComponent();
        module.activate();
        // Expects the component to stay the same after a second activate and another getComponent.
        assertSame(panel, module.getComponent());
        // DesktopHistory keeps one JVM-wide list that keeps growing across tests, so only the last
        // entry is checked.
        assertSame(panel, DesktopHistory.instance().getEntries().getLast());
        assertEquals("Installed tile", tile(module).getText());
        assertTrue(tile(module).isEnabled());
        assertTrue(module.canDisplay(new StarterPageModule()));
        assertFalse(module.canDisplay(null));
    }

    @Test
    public void showsTheTilesOfTheDownloadedRegistry() throws IOException {
        // An empty file is enough, since only the name is matched; the updater would report
        // version "2.1".
        Files.writeString(dashboardDir.resolve("dashboard-tiles-2.1.jar"), "");
        assertEquals("Updated tile", tile(open()).getText());
    }

    @Test
    public void incompatibleSchemaDisablesTheTilesWhenTheDashboardIsEnabled() throws IOException {
        // "0" is below the supported version 1, so the checker reports TOO_OLD.
        Files.writeString(dashboardDir.resolve("schema.version"), "0");
        System.setProperty("ready.dashboard.disabled", "true");
        // With the dashboard turned off the old schema is expected not to matter, and the tile
        // stays enabled; once the property is cleared it is expected disabled.
        assertTrue(tile(open()).isEnabled());
        System.clearProperty("ready.dashboard.disabled");
        assertFalse(tile(open()).isEnabled());
    }

    @Test
    public void startReportsATooNewSchemaAlone() throws IOException {
        // One injector is shared, so both publishes reach the same bus singleton and the module
        // made from it.
        var injector = Guice.createInjector(new DashboardDbModule());
        injector.getInstance(DashboardModuleGui.class);
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Captures standard error; in a headless run UISupport prints error messages there instead
        // of showing a dialog.
        System.setErr(new PrintStream(out));
        // "0" gives TOO_OLD and "9" gives TOO_NEW, so exactly one report below means only the
        // too-new schema is expected to be reported.
        for (String version : new String[] {"0", "9"}) {
            Files.writeString(dashboardDir.resolve("schema.version"), version);
            injector.getInstance(ReadyApiEventBus.class).publish(new ReadyAPIStartedMessage());
        }
        System.setErr(err);
        assertEquals(1, out.toString().lines().filter(line -> line.startsWith("Some tiles are disabled")).count());
    }
}
