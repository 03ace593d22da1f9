/*
 * Plain data record for a child reply to a comment, with a getter and setter for each field. It
 * holds ids, the author's name and avatar, the text, a decimal assist count, the creation time as
 * text and an assist flag.
 */
package com.galvivel.www.modular.nav1.bean;

import java.math.BigDecimal;

public class CoreCommentsChildArr {
    private String commentsId;
    private String authorUuid;
    private String nickName;
    private String avatar;
    private String content;
    /**
     * Held as BigDecimal, so it stays null until set rather than defaulting to zero.
     */
    private BigDecimal assistCount;
    private String createTime;
    /**
     * Its accessors are isAssist and setAssist, so under JavaBeans naming the property is called
     * assist, not isAssist.
     */
    private boolean isAssist;

    public String getCommentsId() {
        return commentsId;
    }

    public void setCommentsId(String commentsId) {
        this.commentsId = commentsId;
    }

    public String getAuthorUuid() {
        return authorUuid;
    }

    public void setAuthorUuid(String authorUuid) {
        this.authorUuid = authorUuid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public BigDecimal getAssistCount() {
        return assistCount;
    }

    public void setAssistCount(BigDecimal assistCount) {
        this.assistCount = assistCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isAssist() {
        return isAssist;
    }

    public void setAssist(boolean assist) {
        isAssist = assist;
    }
}
