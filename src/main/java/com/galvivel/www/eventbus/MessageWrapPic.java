/*
 * Immutable holder of one int index, built only through its static factory.
 */
package com.galvivel.www.eventbus;

public class MessageWrapPic {
    public final int index;

    public static MessageWrapPic getInstance(int index) {
        return new MessageWrapPic(index);
    }

    private MessageWrapPic(int index) {
        this.index = index;
    }
}
