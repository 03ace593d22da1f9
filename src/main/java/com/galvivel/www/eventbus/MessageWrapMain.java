/*
 * Immutable event carrying one string, which MainFragmentAty reads as a tab number.
 */
package com.galvivel.www.eventbus;

public class MessageWrapMain {
    public final String message;

    public static MessageWrapMain getInstance(String message) {
        return new MessageWrapMain(message);
    }

    private MessageWrapMain(String message) {
        this.message = message;
    }
}
