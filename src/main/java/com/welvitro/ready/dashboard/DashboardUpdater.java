/*
 * Finds the newest dashboard-tiles jar in the data directory's dashboard folder and reports its
 * file name and the version from that name.
 */
package com.welvitro.ready.dashboard;

import com.welvitro.ready.core.DashboardUpdateInfo;
import com.welvitro.ready.core.ReadyApiPaths;

import java.io.File;
import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Stream;

public class DashboardUpdater {
    private static final String jarNamePattern = "dashboard-tiles-(.+)\\.jar";

    public Optional<DashboardUpdateInfo> getUpdateInfo() {
        // listFiles returns null when the folder is missing or cannot be read, hence the empty
        // array below; matches needs the whole name to fit the pattern.
        File[] jars = ReadyApiPaths.relativeToReadyApiDataDir("dashboard").toFile().listFiles((dir, name) -> name.matches(jarNamePattern));
        // The most recently modified jar wins; for dashboard-tiles-2.1.jar, replaceAll with $1
        // yields version "2.1". With no jar the result is empty.
        return Stream.of(jars == null ? new File[0] : jars)
                .max(Comparator.comparingLong(File::lastModified))
                .map(jar -> new DashboardUpdateInfo(jar.getName(), jar.getName().replaceAll(jarNamePattern, "$1")));
    }
}
