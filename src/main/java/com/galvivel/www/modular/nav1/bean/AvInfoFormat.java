package com.galvivel.www.modular.nav1.bean;

/**
 * The "format" object of a video's avinfo reply; duration is in seconds, as a decimal string.
 */
public class AvInfoFormat {
    private String duration;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
