/*
 * Holds one item of the content feed as read-only fields. Ids and flags are ints and strings,
 * media are URL strings and a list, and five counters are BigDecimal.
 */
package com.galvivel.www.modular.nav1.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 内容列表项（视频、趣图、图文、动态）。计数为 BigDecimal，列表页直接调用 intValue()，接口需返回数值。
 */
public class CoreListInfo {
    private String coreId; //内容id，数字字符串
    private int type; //0 内容，1 广告
    private int tag; //1 视频，2 趣图，3 图文
    private String title;
    private String content;
    private String author;
    private String avatar;
    /**
     * May be null. MultiImageView.setList treats a null list and an empty list alike and shows no
     * images.
     */
    private List<String> imgArr;
    private String video;
    private String createTime;
    /**
     * Each counter is null when the reply leaves it out. intValue() drops any fraction, so 12.7
     * gives 12, and it keeps only the low 32 bits of larger values.
     */
    private BigDecimal playCount;
    private BigDecimal commentsCount;
    private BigDecimal likeCount;
    private BigDecimal assistCount;
    private BigDecimal shareCount;

    public String getCoreId() {
        return coreId;
    }

    public int getType() {
        return type;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getImgArr() {
        return imgArr;
    }

    public String getVideo() {
        return video;
    }

    public String getCreateTime() {
        return createTime;
    }

    public BigDecimal getPlayCount() {
        return playCount;
    }

    public BigDecimal getCommentsCount() {
        return commentsCount;
    }

    public BigDecimal getLikeCount() {
        return likeCount;
    }

    public BigDecimal getAssistCount() {
        return assistCount;
    }

    public BigDecimal getShareCount() {
        return shareCount;
    }
}
