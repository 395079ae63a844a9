/*
 * Wraps an MBassador bus; Guice's @Singleton gives one instance per injector, so publishers and
 * subscribers must share an injector to meet.
 */
package com.welvitro.ready.core.event.bus;

import com.google.inject.Singleton;

import net.engio.mbassy.bus.MBassador;

@Singleton
public class ReadyApiEventBus extends MBassador<Object> {
    /**
     * Delegates to MBassador's subscribe, which wires the listener's handler methods to messages
     * of matching type.
     */
    public void register(Object listener) {
        subscribe(listener);
    }
}
