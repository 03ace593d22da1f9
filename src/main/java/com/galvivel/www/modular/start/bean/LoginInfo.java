/*
 * Result of a login: the user's uuid and token, readable through getters only.
 */
package com.galvivel.www.modular.start.bean;

/**
 * 登录结果
 */
public class LoginInfo {
    private String uuid;
    private String token;

    public String getUuid() {
        return uuid;
    }

    public String getToken() {
        return token;
    }
}
