/*
 * Holds one AvInfoFormat through a plain getter and setter.
 */
package com.galvivel.www.modular.nav1.bean;

public class AvInfo {
    private AvInfoFormat format;

    public AvInfoFormat getFormat() {
        return format;
    }

    public void setFormat(AvInfoFormat format) {
        this.format = format;
    }
}
