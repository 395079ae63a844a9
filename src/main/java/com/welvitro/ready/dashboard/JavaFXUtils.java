/*
 * Keeps a class reference in a static field that only the Lombok static setter writes.
 */
package com.welvitro.ready.dashboard;

import lombok.Setter;

public class JavaFXUtils {
    @Setter
    private static Class<?> defaultLoaderClass;
}
