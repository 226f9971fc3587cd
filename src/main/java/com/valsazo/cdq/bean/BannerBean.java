/*
 * Holds one banner record as mutable public fields, each paired with a plain getter and setter
 * that read or write it directly with no checks or conversion. Because the fields are public, code
 * can also bypass the accessors, and both paths always see the same value. It inherits
 * Serializable through BaseEntity, so every field here is written out when an instance is
 * serialized.
 */
package com.valsazo.cdq.bean;

public class BannerBean extends BaseEntity {
    /**
     * The ints (id, creator, isDel, isPublish, modifier, sort) start at 0 and the strings at null
     * until set, so a 0 here cannot be told apart from a value that was never assigned.
     */
    public int id;
    public String androidJson;
    public String bannerCover;
    /**
     * Both time fields are kept as raw strings; nothing here parses or validates their format, so
     * comparing them compares text only.
     */
    public String createTime;
    public int creator;
    public String creatorName;
    public int isDel;
    public int isPublish;
    public String linkUrl;
    public int modifier;
    public String modifierName;
    public String modifyTime;
    public int sort;
    public String title;

    public String getAndroidJson() {
        return androidJson;
    }

    public String getBannerCover() {
        return bannerCover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreator() {
        return creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public int getId() {
        return id;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getIsPublish() {
        return isPublish;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getModifier() {
        return modifier;
    }

    public String getModifierName() {
        return modifierName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public void setAndroidJson(String androidJson) {
        this.androidJson = androidJson;
    }

    public void setBannerCover(String bannerCover) {
        this.bannerCover = bannerCover;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setModifier(int modifier) {
        this.modifier = modifier;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
