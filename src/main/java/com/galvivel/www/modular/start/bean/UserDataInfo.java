/*
 * Record of the signed-in user kept on the device: phone, uuid, token and the effective flag.
 * Unlike the read-only reply beans, every field has a setter, so code can fill and update it one
 * field at a time.
 */
package com.galvivel.www.modular.start.bean;

/**
 * 本地保存的登录用户
 */
public class UserDataInfo {
    private String phone;
    private String uuid;
    private String token;
    private int effective; //1 管理员

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getEffective() {
        return effective;
    }

    public void setEffective(int effective) {
        this.effective = effective;
    }
}
