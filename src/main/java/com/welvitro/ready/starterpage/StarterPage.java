/*
 * Starts the starter page: it sets the static workspace and updater, builds the Guice injector and
 * gets the dashboard module, then on the Swing event thread shows the module in a frame if it
 * accepts a starter page and publishes the started message.
 */
package com.welvitro.ready.starterpage;

import com.eviware.soapui.model.workspace.Workspace;
import com.google.inject.Guice;
import com.welvitro.ready.core.ApplicationEnvironment;
import com.welvitro.ready.core.event.bus.ReadyApiEventBus;
import com.welvitro.ready.dashboard.DashboardServices;
import com.welvitro.ready.dashboard.DashboardUpdater;
import com.welvitro.ready.db.DashboardDbModule;
import com.welvitro.ready.messages.ReadyAPIStartedMessage;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class StarterPage {
    public static void main(String[] args) {
        // These static services are set before the injector is created, so anything built by Guice
        // can already read them.
        ApplicationEnvironment.setWorkspace(new Workspace());
        DashboardServices.setDashboardUpdater(new DashboardUpdater());
        var injector = Guice.createInjector(new DashboardDbModule());
        DashboardModuleGui module = injector.getInstance(DashboardModuleGui.class);
        // The frame and the publish both run later on the Swing event thread.
        SwingUtilities.invokeLater(() -> {
            // When the module declines, no window appears, but the started message is still
            // published below.
            if (module.canDisplay(new StarterPageModule())) {
                module.activate();
                JFrame frame = new JFrame(module.getName());
                // Closing the window ends the JVM.
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.add(module.getComponent());
                frame.pack();
                frame.setVisible(true);
            }
            // Uses the injector's own bus singleton, the one the module gets from the same
            // injector, not the static EventBus instance.
            injector.getInstance(ReadyApiEventBus.class).publish(new ReadyAPIStartedMessage());
        });
    }
}
