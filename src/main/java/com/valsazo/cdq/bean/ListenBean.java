/*
 * Describes one listenable course item with its pricing, publication flags, audit fields and
 * counts, all as public fields mirrored by plain getters and setters. The accessors read and write
 * those fields directly, so field access and accessor access stay interchangeable. No setter
 * checks its input, and untouched fields keep Java defaults: 0, 0L, false or null.
 */
package com.valsazo.cdq.bean;

public class ListenBean extends BaseEntity {

    public int courseItemSize;
    public int courseType;
    public String cover;
    /**
     * createTime and modifyTime are held as long here, while LearningBean, LiveBackBean, LiveBean
     * and OrderBean keep createTime as a String, so code copying between them has to convert.
     */
    public long createTime;
    public int creator;
    public String creatorName;
    public int id;
    public String introduction;
    /**
     * isDel, isPublish and isVipFree are ints rather than booleans; the class attaches no meaning
     * to particular values, so any int is accepted.
     */
    public int isDel;
    public int isPublish;
    public int isVipFree;
    public int modifier;
    public String modifierName;
    public long modifyTime;
    /**
     * originalPrice and price are plain ints with no unit or rounding applied here, and nothing
     * ties price to originalPrice.
     */
    public int originalPrice;
    public int price;
    /**
     * purchased is the only boolean field, so its getter is named isPurchased instead of
     * getPurchased.
     */
    public boolean purchased;
    /**
     * signNumber and virtualNumber are separate counts; no method here combines them.
     */
    public int signNumber;
    /**
     * sort is stored as given; this class neither sorts nor compares beans.
     */
    public int sort;
    public String subTitle;
    public String title;
    public int type;
    public int virtualNumber;

    public int getCourseItemSize() {
        return courseItemSize;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCover() {
        return cover;
    }

    public long getCreateTime() {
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

    public String getIntroduction() {
        return introduction;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getIsPublish() {
        return isPublish;
    }

    public int getIsVipFree() {
        return isVipFree;
    }

    public int getModifier() {
        return modifier;
    }

    public String getModifierName() {
        return modifierName;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public int getPrice() {
        return price;
    }

    public int getSignNumber() {
        return signNumber;
    }

    public int getSort() {
        return sort;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getVirtualNumber() {
        return virtualNumber;
    }

    public boolean isPurchased() {
        return purchased;
    }

    /**
     * Setters assign without validation, so negative prices or counts are kept exactly as passed.
     */
    public void setCourseItemSize(int courseItemSize) {
        this.courseItemSize = courseItemSize;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(long createTime) {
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

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    public void setIsVipFree(int isVipFree) {
        this.isVipFree = isVipFree;
    }

    public void setModifier(int modifier) {
        this.modifier = modifier;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public void setSignNumber(int signNumber) {
        this.signNumber = signNumber;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVirtualNumber(int virtualNumber) {
        this.virtualNumber = virtualNumber;
    }
}
