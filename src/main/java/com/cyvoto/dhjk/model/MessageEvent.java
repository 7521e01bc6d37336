/*
 * Carries one public int, hasNewMessage, which the constructor sets and any holder can also write
 * directly.
 */
package com.cyvoto.dhjk.model;

public class MessageEvent {
    public int hasNewMessage;

    public MessageEvent(int hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }
}
