/*
 * Binds, under the name "dashboard", a schema checker for the data directory's
 * dashboard/schema.version, and reads the property that turns the dashboard off.
 */
package com.welvitro.ready.db;

import com.google.inject.AbstractModule;
import com.google.inject.name.Names;
import com.welvitro.ready.core.ReadyApiPaths;
import com.welvitro.ready.db.init.SchemaVersionChecker;

public class DashboardDbModule extends AbstractModule {
    @Override
    protected void configure() {
        bind(SchemaVersionChecker.class).annotatedWith(Names.named("dashboard"))
                .toInstance(new SchemaVersionChecker(ReadyApiPaths.relativeToReadyApiDataDir("dashboard", "schema.version")));
    }

    public static boolean isDashboardEnabled() {
        // Boolean.getBoolean is true only for the text "true" in any case, so an unset property
        // keeps the dashboard enabled.
        return !Boolean.getBoolean("ready.dashboard.disabled");
    }
}
