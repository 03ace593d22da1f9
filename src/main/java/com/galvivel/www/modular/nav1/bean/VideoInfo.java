/*
 * Plain data record for a video post, with a getter and setter for each field and no logic of its
 * own. It holds ids, a media address, author details, title, text, an image list, a status,
 * several counts and boolean flags.
 */
package com.galvivel.www.modular.nav1.bean;

import java.math.BigDecimal;
import java.util.List;

public class VideoInfo {
    private String coreId;
    private String video;
    /**
     * Every count in this class is a BigDecimal, so a count that was never set is null rather than
     * zero; code that calls intValue on one must allow for that.
     */
    private BigDecimal commentsCount;
    private String avatar;
    private String nickName;
    private BigDecimal fansCount;
    private BigDecimal videoCount;
    /**
     * Boolean flags default to false when unset; their getters are named is..., so the JavaBeans
     * property for this one is focus.
     */
    private boolean isFocus;
    private String title;
    private BigDecimal playCount;
    private String createTime;
    /**
     * A plain int that defaults to 0 when unset; this class gives its values no meaning.
     */
    private int status;
    private String content;
    private BigDecimal likeCount;
    private BigDecimal collectionCount;
    private BigDecimal shareCount;
    private boolean isAssist;
    /**
     * Holds a list reference; getImgArr returns this same list, not a copy.
     */
    private List<String> imgArr;
    private String authorUuid;
    /**
     * Kept separately from likeCount; setting one does not change the other.
     */
    private BigDecimal assistCount;
    /**
     * Like isAssist, the flags isLike, isCollection and isShare are independent, with setters
     * named setLike, setCollection and setShare.
     */
    private boolean isLike;
    private boolean isCollection;
    private boolean isShare;

    public String getCoreId() {
        return coreId;
    }

    public void setCoreId(String coreId) {
        this.coreId = coreId;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public BigDecimal getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(BigDecimal commentsCount) {
        this.commentsCount = commentsCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public BigDecimal getFansCount() {
        return fansCount;
    }

    public void setFansCount(BigDecimal fansCount) {
        this.fansCount = fansCount;
    }

    public BigDecimal getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(BigDecimal videoCount) {
        this.videoCount = videoCount;
    }

    public boolean isFocus() {
        return isFocus;
    }

    /**
     * Sets the field isFocus; the parameter is named focus to match the JavaBeans property.
     */
    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getPlayCount() {
        return playCount;
    }

    public void setPlayCount(BigDecimal playCount) {
        this.playCount = playCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public BigDecimal getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(BigDecimal likeCount) {
        this.likeCount = likeCount;
    }

    public BigDecimal getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(BigDecimal collectionCount) {
        this.collectionCount = collectionCount;
    }

    public BigDecimal getShareCount() {
        return shareCount;
    }

    public void setShareCount(BigDecimal shareCount) {
        this.shareCount = shareCount;
    }

    public boolean isAssist() {
        return isAssist;
    }

    public void setAssist(boolean assist) {
        isAssist = assist;
    }

    public List<String> getImgArr() {
        return imgArr;
    }

    public void setImgArr(List<String> imgArr) {
        this.imgArr = imgArr;
    }

    public String getAuthorUuid() {
        return authorUuid;
    }

    public void setAuthorUuid(String authorUuid) {
        this.authorUuid = authorUuid;
    }

    /**
     * Returns null until setAssistCount is called, as does every count getter here.
     */
    public BigDecimal getAssistCount() {
        return assistCount;
    }

    public void setAssistCount(BigDecimal assistCount) {
        this.assistCount = assistCount;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public boolean isShare() {
        return isShare;
    }

    /**
     * Last of the flag setters; each one writes only its own field.
     */
    public void setShare(boolean share) {
        isShare = share;
    }
}
