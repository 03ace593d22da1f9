/*
 * One system message: its text and creation time, both plain strings with getters only.
 */
package com.galvivel.www.modular.nav4.bean;

/**
 * 系统消息
 */
public class NewsList {
    private String content;
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
