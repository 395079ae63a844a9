/*
 * Declares an empty message class that the starter page publishes on the event bus once its window
 * has been handled.
 */
package com.welvitro.ready.messages;

public class ReadyAPIStartedMessage {
}
