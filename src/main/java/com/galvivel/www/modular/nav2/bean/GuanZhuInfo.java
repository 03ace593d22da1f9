/*
 * One user in a following or followers list, read through getters only. uuid identifies the user,
 * and the boolean tells whether the follow goes both ways.
 */
package com.galvivel.www.modular.nav2.bean;

/**
 * 关注/粉丝用户
 */
public class GuanZhuInfo {
    private String uuid;
    private String nickName;
    private String avatar;
    private String introduction;
    private boolean focusEachOther; //互相关注

    public String getUuid() {
        return uuid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntroduction() {
        return introduction;
    }

    public boolean isFocusEachOther() {
        return focusEachOther;
    }
}
