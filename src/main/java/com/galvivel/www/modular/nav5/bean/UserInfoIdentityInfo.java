/*
 * A user's profile as read from the server. It holds display data (avatar, nickname, gender,
 * birthday, introduction), int flags, and three BigDecimal counters.
 */
package com.galvivel.www.modular.nav5.bean;

import java.math.BigDecimal;

/**
 * 用户资料
 */
public class UserInfoIdentityInfo {
    private String avatar;
    private String nickName;
    /**
     * A string, while Constants.LIST_SEX is indexed by int. "1" must be parsed to 1 to pick the
     * second entry.
     */
    private String gender; //0 保密，1 男，2 女
    private String birthday;
    private String introduction;
    private int isDisturb; //1 免打扰
    private int effective; //1 管理员
    /**
     * Each counter is null when the reply omits it. intValue() drops any fraction.
     */
    private BigDecimal dynamic; //动态数
    private BigDecimal focus; //关注数
    private BigDecimal fans; //粉丝数
    private int isAntiAddiction; //青少年模式：0 关，1 开

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getIsDisturb() {
        return isDisturb;
    }

    public int getEffective() {
        return effective;
    }

    public BigDecimal getDynamic() {
        return dynamic;
    }

    public BigDecimal getFocus() {
        return focus;
    }

    public BigDecimal getFans() {
        return fans;
    }

    public int getIsAntiAddiction() {
        return isAntiAddiction;
    }
}
