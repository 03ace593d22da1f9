/*
 * Plain data record for a top-level comment, with a getter and setter for each field. It has the
 * same fields as CoreCommentsChildArr plus a list of child replies.
 */
package com.galvivel.www.modular.nav1.bean;

import java.math.BigDecimal;
import java.util.List;

public class CoreCommentsCoreInfo {
    private String commentsId;
    private String authorUuid;
    private String nickName;
    private String avatar;
    private String content;
    /**
     * Null until set, unlike the boolean flag below, which defaults to false.
     */
    private BigDecimal assistCount;
    private String createTime;
    /**
     * As in the reply record, the accessors isAssist and setAssist give the JavaBeans property
     * name assist.
     */
    private boolean isAssist;
    /**
     * Stays null when no list was set; the getter returns this same list object, so changes made
     * through it show up here.
     */
    private List<CoreCommentsChildArr> childArr;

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

    public List<CoreCommentsChildArr> getChildArr() {
        return childArr;
    }

    public void setChildArr(List<CoreCommentsChildArr> childArr) {
        this.childArr = childArr;
    }
}
