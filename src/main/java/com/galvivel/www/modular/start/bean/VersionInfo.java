/*
 * Version-check reply: update mode, name, code, download URL and update text, all strings with
 * getters and setters. Gson, which RetrofitRequestManager uses for replies, matches JSON keys to
 * these field names. Renaming update_mode would therefore leave it null.
 */
package com.galvivel.www.modular.start.bean;

/**
 * 版本信息
 */
public class VersionInfo {
    /**
     * A string, so compare it with "1", not with the number 1.
     */
    private String update_mode; //1 可跳过，2 强制更新可取消，3 强制更新不可取消
    private String versionname;
    private String versioncode;
    private String versionurl; //下载地址
    private String update_content; //更新文案

    public String getUpdate_mode() {
        return update_mode;
    }

    public void setUpdate_mode(String update_mode) {
        this.update_mode = update_mode;
    }

    public String getVersionname() {
        return versionname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public String getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public String getVersionurl() {
        return versionurl;
    }

    public void setVersionurl(String versionurl) {
        this.versionurl = versionurl;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public void setUpdate_content(String update_content) {
        this.update_content = update_content;
    }
}
