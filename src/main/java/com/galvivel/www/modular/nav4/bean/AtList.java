/*
 * One entry of the mentions and replies lists. It holds the sender's avatar and nickname, the
 * time, the text, and the related post's tag with its images, all read through getters.
 */
package com.galvivel.www.modular.nav4.bean;

import java.util.List;

/**
 * @我的、回复我的
 */
public class AtList {
    private String avatar;
    private String nickName;
    private String createTime;
    private String content;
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

    public String getContent() {
        return content;
    }

    public int getTag() {
        return tag;
    }

    public List<String> getImgArr() {
        return imgArr;
    }
}
