/*
 * Holds one JVM-wide event bus in a static field; instances that Guice creates are separate from
 * this one.
 */
package com.welvitro.ready.core;

import com.welvitro.ready.core.event.bus.ReadyApiEventBus;

import lombok.Getter;

public class EventBus {
    @Getter
    private static final ReadyApiEventBus eventBus = new ReadyApiEventBus();
}
