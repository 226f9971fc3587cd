/*
 * Holds one live entry with the same fields as LiveBackBean except that originalPrice and price
 * are long, each exposed as a public field with a direct getter and setter. No logic links the
 * fields, and unset values keep Java defaults.
 */
package com.valsazo.cdq.bean;

public class LiveBean extends BaseEntity {

    public String cover;
    /**
     * createTime and modifyTime stay raw Strings with no parsing here.
     */
    public String createTime;
    /**
     * creator and modifier are int ids kept beside creatorName and modifierName; nothing here
     * keeps each pair consistent.
     */
    public int creator;
    public String creatorName;
    public int duration;
    public int id;
    /**
     * isDel, isPublish and isVipFree are int flags with no value range enforced, so any int is
     * accepted.
     */
    public int isDel;
    public int isPublish;
    public int isVipFree;
    public int modifier;
    public String modifierName;
    public String modifyTime;
    public String path;
    public String name;
    /**
     * originalPrice and price use long, so values above Integer.MAX_VALUE fit here, unlike in
     * LiveBackBean; assigning them to an int needs an explicit cast that can truncate.
     */
    public long originalPrice;
    public long price;
    /**
     * signNumber and virtualNumber are separate ints that no method here adds together.
     */
    public int signNumber;
    public int sort;
    public int virtualNumber;
    /**
     * watch and purchased default to false until set.
     */
    public boolean watch;
    public boolean purchased;
    public String getCover() {
        return cover;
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

    public int getDuration() {
        return duration;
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

    public int getIsVipFree() {
        return isVipFree;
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

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    /**
     * getOriginalPrice and getPrice return long, so callers storing the result in an int must cast
     * it.
     */
    public long getOriginalPrice() {
        return originalPrice;
    }

    public long getPrice() {
        return price;
    }

    public int getSignNumber() {
        return signNumber;
    }

    public int getSort() {
        return sort;
    }

    public int getVirtualNumber() {
        return virtualNumber;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public boolean isWatch() {
        return watch;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public void setDuration(int duration) {
        this.duration = duration;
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

    public void setIsVipFree(int isVipFree) {
        this.isVipFree = isVipFree;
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

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * These setters take long; an int argument widens to long without a cast.
     */
    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setSignNumber(int signNumber) {
        this.signNumber = signNumber;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setVirtualNumber(int virtualNumber) {
        this.virtualNumber = virtualNumber;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public void setWatch(boolean watch) {
        this.watch = watch;
    }
}
