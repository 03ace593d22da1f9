/*
 * One of the user's own comments together with the post it belongs to. It holds the commenter's
 * avatar, name and time, the comment text, the post's title, tag and images, and assistCount.
 */
package com.galvivel.www.modular.nav5.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 我的评论
 */
public class MyPLinfo {
    private int tag; //1 视频，2 趣图，3 图文
    private String avatar;
    private String nickName;
    private String createTime;
    private String content;
    private String title;
    /**
     * Null if the reply leaves it out.
     */
    private BigDecimal assistCount;
    private List<String> imgArr;

    public int getTag() {
        return tag;
    }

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

    public String getTitle() {
        return title;
    }

    public BigDecimal getAssistCount() {
        return assistCount;
    }

    public List<String> getImgArr() {
        return imgArr;
    }
}
