/*
 * Holds one entry with a media path, name, pricing, publish flags, audit fields and two booleans,
 * as public fields with matching getters and setters that touch only their own field. No method
 * derives one value from another or checks input, so unset ints read 0, Strings null and booleans
 * false.
 */
package com.valsazo.cdq.bean;

public class LiveBackBean extends BaseEntity {

    public String cover;
    /**
     * Both createTime and modifyTime are kept as raw Strings, unlike the long timestamps in
     * ListenBean.
     */
    public String createTime;
    public int creator;
    public String creatorName;
    /**
     * duration is an int with no unit fixed by this class.
     */
    public int duration;
    public int id;
    public int isDel;
    public int isPublish;
    public int isVipFree;
    public int modifier;
    public String modifierName;
    public String modifyTime;
    /**
     * path is stored verbatim; this class neither resolves nor checks it.
     */
    public String path;
    public String name;
    /**
     * Prices here are int, whereas LiveBean, which has the same field set, declares originalPrice
     * and price as long; moving values from LiveBean into this class needs a narrowing cast.
     */
    public int originalPrice;
    public int price;
    public int signNumber;
    public int sort;
    public int virtualNumber;
    /**
     * watch and purchased are independent flags; neither setter changes the other.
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

    public int getVirtualNumber() {
        return virtualNumber;
    }

    /**
     * Boolean getters use the is prefix, following the JavaBeans naming convention.
     */
    public boolean isPurchased() {
        return purchased;
    }

    public boolean isWatch() {
        return watch;
    }

    /**
     * Setters overwrite the field in place, so the last call wins and no change notification
     * occurs.
     */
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

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(int price) {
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

    /**
     * setPurchased and setWatch accept any boolean and leave every other field untouched.
     */
    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public void setWatch(boolean watch) {
        this.watch = watch;
    }
}
