/*
 * Provides the Dashboard module's Swing UI. On the first activation it builds the panel from a
 * tile registry, which is either loaded reflectively from a downloaded JAR when the updater
 * reports update info, or the injected default registry when there is none or loading fails. The
 * constructor registers the instance on the ReadyAPI event bus so the startup handler can show an
 * error when the database schema is too new. buildUI returns whatever panel activate has built, so
 * it is null before the first activation.
 */
package com.welvitro.ready.starterpage;

import com.eviware.soapui.SoapUICore;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.plugins.JarClassLoader;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.ui.desktop.DesktopHistory;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.Singleton;
import com.welvitro.ready.core.ApplicationEnvironment;
import com.welvitro.ready.core.DashboardUpdateInfo;
import com.welvitro.ready.core.EventBus;
import com.welvitro.ready.core.ReadyApiPaths;
import com.welvitro.ready.core.event.bus.ReadyApiEventBus;
import com.welvitro.ready.core.module.support.SimpleModuleGui;
import com.welvitro.ready.dashboard.DashboardController;
import com.welvitro.ready.dashboard.DashboardMode;
import com.welvitro.ready.dashboard.DashboardServices;
import com.welvitro.ready.dashboard.DashboardTile;
import com.welvitro.ready.dashboard.DashboardTileRegistry;
import com.welvitro.ready.dashboard.DashboardUpdater;
import com.welvitro.ready.dashboard.JavaFXUtils;
import com.welvitro.ready.dashboard.tiles.DashboardPanel;
import com.welvitro.ready.dashboard.tiles.DefaultDashboardTileRegistry;
import com.welvitro.ready.db.DashboardDbModule;
import com.welvitro.ready.db.DashboardRepositoryRegistry;
import com.welvitro.ready.db.init.SchemaVersionChecker;
import com.welvitro.ready.db.init.SchemaVersionChecker.DbState;
import com.welvitro.ready.license.LicenseStateManager;
import com.welvitro.ready.messages.ReadyAPIStartedMessage;

import jakarta.inject.Named;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Optional;

import javax.swing.JComponent;
import javax.swing.JPanel;

import lombok.SneakyThrows;

import net.engio.mbassy.listener.Handler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class DashboardModuleGui extends SimpleModuleGui {
    /**
     * Shown at startup only when the schema checker reports TOO_NEW.
     */
    private static final String disabledTilesMessage = "Some tiles are disabled, since the database was created in a later version of ReadyAPI.";
    private static final Logger log = LoggerFactory.getLogger(DashboardModuleGui.class);
    /**
     * Looked up inside the downloaded JAR; the class must offer a public (Workspace,
     * DashboardRepositoryRegistry) constructor.
     */
    private static final String updatedTileRegistryClassName = "com.welvitro.ready.dashboard.tiles.UpdatedDashboardTileRegistry";

    /**
     * Stays null until the first activate, then is built once and reused.
     */
    private JPanel dashboardPanel;

    private final Provider<DefaultDashboardTileRegistry> defaultTileRegistryProvider;
    private final DashboardRepositoryRegistry repositoryRegistry;
    private final LicenseStateManager licenseStateManager;
    private ReadyApiEventBus readyApiEventBus;
    private SchemaVersionChecker schemaVersionChecker;
    @Inject
    public DashboardModuleGui(SoapUICore core, ReadyApiEventBus readyApiEventBus, Provider<DefaultDashboardTileRegistry> defaultTileRegistryProvider, DashboardRepositoryRegistry repositoryRegistry, LicenseStateManager licenseStateManager,
                              @Named("dashboard") SchemaVersionChecker schemaVersionChecker) {
        super("Dashboard");
        this.defaultTileRegistryProvider = defaultTileRegistryProvider;
        this.repositoryRegistry = repositoryRegistry;
        this.readyApiEventBus = readyApiEventBus;
        this.licenseStateManager = licenseStateManager;
        this.schemaVersionChecker = schemaVersionChecker;

        // Without this registration the @Handler method below would never receive
        // ReadyAPIStartedMessage.
        this.readyApiEventBus.register(this);
        // Data collection is switched off only when the schema is incompatible and the dashboard
        // is enabled; if either check fails, the mode is left unchanged.
        if (!schemaVersionChecker.isCompatibleWithSchema() && DashboardDbModule.isDashboardEnabled()) {
            DashboardServices.setDashboardMode(DashboardMode.DATA_COLLECTION_DISABLED);
        }
    }

    private void initDashboardPanel() {
        // Returning early keeps repeated activations from building a second panel and registering
        // the tiles on the event bus again.
        if (dashboardPanel != null) {
            return;
        }
        Workspace workspace = ApplicationEnvironment.getWorkspace();
        DashboardTileRegistry tileRegistry = createTileRegistry(workspace);
        // Static tiles are subscribed to the global bus before the controller loads tiles, so they
        // can receive events from that point on.
        for (DashboardTile tile : tileRegistry.getStaticTiles()) {
            EventBus.getEventBus().register(tile);
        }
        DashboardController dashboardController = new DashboardController(workspace, tileRegistry, readyApiEventBus);
        dashboardController.loadTiles();
        dashboardPanel = new DashboardPanel(dashboardController, licenseStateManager);
        EventBus.getEventBus().register(dashboardPanel);
    }

    @Handler
    private void onReadyApiStarted(ReadyAPIStartedMessage message) {
        DbState status = schemaVersionChecker.getStatus();
        if (status == DbState.COMPATIBLE) {
            return;
        }
        // Only TOO_NEW produces a message; any other non-compatible status returns silently.
        if (status.equals(DbState.TOO_NEW)) {
            UISupport.showErrorMessage(disabledTilesMessage);
        }
    }

    private DashboardTileRegistry createTileRegistry(Workspace workspace) {
        DashboardUpdater dashboardUpdater = DashboardServices.getDashboardUpdater();
        // A missing updater is treated the same as an updater with no update available.
        Optional<DashboardUpdateInfo> updateInfo = dashboardUpdater != null
                ? dashboardUpdater.getUpdateInfo()
                : Optional.empty();
        if (updateInfo.isPresent()) {
            try {
                return loadUpdatedTileRegistry(updateInfo.get(), workspace);
            } catch (Throwable e) {
                log.error("Unexpected error getting updated tiles - using installed tiles as fallback", e);
            }
        }
        // Reached when there is no update info or the updated registry failed to load.
        return defaultTileRegistryProvider.get();
    }

    // Loads the tile registry class from the downloaded dashboard JAR and instantiates it reflectively
    @SneakyThrows
    private DashboardTileRegistry loadUpdatedTileRegistry(DashboardUpdateInfo updateInfo, Workspace workspace) {
        // Resolves to the "dashboard" folder under the ReadyAPI data directory, joined with the
        // file name given by the update info.
        File jarFile = ReadyApiPaths.relativeToReadyApiDataDir(
                "dashboard",
                updateInfo.getFileName()).toFile();
        log.info("Loading updated tiles (version {}) from JAR file {}",
                updateInfo.getDashboardTilesVersion(),
                jarFile);
        // This class's loader is passed as the parent, so the JAR's classes can refer to types
        // such as DashboardTileRegistry, which the cast below relies on.
        JarClassLoader classLoader = new JarClassLoader(jarFile, getClass().getClassLoader(), Collections.emptyList());
        Class<?> clazz = classLoader.loadClass(updatedTileRegistryClassName);
        Constructor<?> constructor = findCompliantConstructor(clazz);
        // Set before the constructor is invoked, so the setting is already in place while the new
        // registry initialises.
        JavaFXUtils.setDefaultLoaderClass(clazz);
        return (DashboardTileRegistry) constructor.newInstance(workspace, repositoryRegistry);
    }

    /**
     * getConstructor finds only public constructors and throws NoSuchMethodException when none
     * matches; createTileRegistry catches that and falls back to the default registry.
     */
    public static Constructor<?> findCompliantConstructor(Class<?> clazz) throws NoSuchMethodException {
        return clazz.getConstructor(Workspace.class, DashboardRepositoryRegistry.class);
    }

    @Override
    protected JComponent buildUI() {
        // Null until activate has called initDashboardPanel.
        return dashboardPanel;
    }

    @Override
    public String getModuleToolbarComponentGroupId() {
        // An empty group id is returned for this module's toolbar components.
        return "";
    }

    @Override
    public void activate() {
        super.activate();
        initDashboardPanel();
        // Runs on every activation; initDashboardPanel has already guaranteed a non-null panel.
        DesktopHistory.instance().addEntry(dashboardPanel);
    }

    @Override
    public boolean canDisplay(Object value) {
        // Only a StarterPageModule value can be displayed by this module.
        return value instanceof StarterPageModule;
    }
}
