/*
 * Carries the token and key fields of an upload credential; both are read-only.
 */
package com.galvivel.www.modular.nav3.bean;

/**
 * 七牛上传凭证
 */
public class UploadTokenInfo {
    private String token;
    private String key;

    public String getToken() {
        return token;
    }

    public String getKey() {
        return key;
    }
}
