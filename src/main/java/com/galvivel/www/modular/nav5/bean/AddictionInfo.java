/*
 * Anti-addiction settings from the server. content, timeLength and timePeriod are display text,
 * while timeStart, timeEnd and timeLen are the values code can compute with.
 */
package com.galvivel.www.modular.nav5.bean;

/**
 * 防沉迷设置
 */
public class AddictionInfo {
    private String content;
    private String timeLength; //可用时长（文字）
    private String timePeriod; //禁用时段（文字）
    private String timeStart; //HH:mm:ss
    private String timeEnd; //HH:mm:ss
    /**
     * The numeric counterpart of timeLength, e.g. 40 means 40 minutes of use.
     */
    private int timeLen; //可用时长（分钟）

    public String getContent() {
        return content;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public int getTimeLen() {
        return timeLen;
    }
}
