/*
 * Compares the number in a version file with the supported schema version and reports whether the
 * stored data is older, newer or matching.
 */
package com.welvitro.ready.db.init;

import java.nio.file.Files;
import java.nio.file.Path;

import lombok.RequiredArgsConstructor;
import lombok.SneakyThrows;

@RequiredArgsConstructor
public class SchemaVersionChecker {
    public enum DbState { COMPATIBLE, TOO_OLD, TOO_NEW }

    private static final int schemaVersion = 1;
    private final Path versionFile;

    @SneakyThrows
    public DbState getStatus() {
        // A missing file counts as the supported version, so it is COMPATIBLE; the file is read
        // again on each call. A non-numeric text throws NumberFormatException, and @SneakyThrows
        // rethrows read failures unchecked.
        int version = Files.exists(versionFile) ? Integer.parseInt(Files.readString(versionFile).trim()) : schemaVersion;
        // With supported version 1, the text "0" gives TOO_OLD, "9" gives TOO_NEW, and "1" gives
        // COMPATIBLE.
        return version < schemaVersion ? DbState.TOO_OLD : version > schemaVersion ? DbState.TOO_NEW : DbState.COMPATIBLE;
    }

    public boolean isCompatibleWithSchema() {
        // TOO_OLD and TOO_NEW both give false here.
        return getStatus() == DbState.COMPATIBLE;
    }
}
