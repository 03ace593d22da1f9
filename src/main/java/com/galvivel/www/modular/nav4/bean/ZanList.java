/*
 * One received like: who gave it, when, and the liked post's tag and images. Unlike AtList, it
 * carries no text content.
 */
package com.galvivel.www.modular.nav4.bean;

import java.util.List;

/**
 * 收到的赞
 */
public class ZanList {
    private String avatar;
    private String nickName;
    private String createTime;
    private int tag; //1 视频，2 趣图，3 图文
    private List<String> imgArr;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getTag() {
        return tag;
    }

    public List<String> getImgArr() {
        return imgArr;
    }
}
