/*
 * Holds one plan record as public fields with matching getters and setters, so reading a field
 * directly or through its accessor gives the same value. Besides its scalar fields it nests a list
 * of WisdomBean files and a list of UserBean entries, and it extends BaseEntity. Nothing here
 * validates, copies or derives values; every accessor reads or writes exactly one field.
 */
package com.valsazo.cdq.bean;

import java.util.List;

/***
 * 计划
 */
public class PlanBean extends BaseEntity {
    public String captainIntroduction;
    public String captainMobile;
    public String captainName;
    public String cover;
    /**
     * Creation and modification times are kept as raw strings; nothing here parses or checks their
     * format, so any ordering or comparison is left to the caller.
     */
    public String createTime;
    public int creator;
    public String creatorName;
    public String crewRecruit;
    public int id;
    public String introduction;
    /**
     * The is* flags are ints rather than booleans, so an unset flag reads as 0 and any other
     * integer is stored as given.
     */
    public int isDel;
    public int isPublish;
    public int isShow;
    public int isVipFree;
    /**
     * maxNumber and signNumber are independent ints; nothing in this class keeps signNumber at or
     * below maxNumber.
     */
    public int maxNumber;
    public int modifier;
    public String modifierName;
    public String modifyTime;
    public String name;
    /**
     * Both prices are longs with no unit conversion or range check, and they are set separately,
     * so nothing stops price from exceeding originalPrice.
     */
    public long originalPrice;
    public long price;
    /**
     * Unlike the int flags above, purchased is a real boolean, read through isPurchased rather
     * than a get-prefixed getter.
     */
    public boolean purchased;
    public String qrCode;
    /**
     * Both lists stay null until set, and getSailingFileList and getUserList hand back the stored
     * list itself, so changes made through them change this plan.
     */
    public List<WisdomBean> sailingFileList;
    public String sailingPlan;
    public int signNumber;
    public int sort;
    public List<UserBean> userList;

    public String getCaptainIntroduction() {
        return captainIntroduction;
    }

    public String getCaptainMobile() {
        return captainMobile;
    }

    public String getCaptainName() {
        return captainName;
    }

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

    public String getCrewRecruit() {
        return crewRecruit;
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

    public int getIsShow() {
        return isShow;
    }

    public int getIsVipFree() {
        return isVipFree;
    }

    public int getMaxNumber() {
        return maxNumber;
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

    public String getName() {
        return name;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public long getPrice() {
        return price;
    }

    /**
     * Returns the stored flag, which is false when it was never set.
     */
    public boolean isPurchased() {
        return purchased;
    }

    public String getQrCode() {
        return qrCode;
    }

    public List<WisdomBean> getSailingFileList() {
        return sailingFileList;
    }

    public String getSailingPlan() {
        return sailingPlan;
    }

    public int getSignNumber() {
        return signNumber;
    }

    public int getSort() {
        return sort;
    }

    public List<UserBean> getUserList() {
        return userList;
    }

    public void setCaptainIntroduction(String captainIntroduction) {
        this.captainIntroduction = captainIntroduction;
    }

    public void setCaptainMobile(String captainMobile) {
        this.captainMobile = captainMobile;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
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

    public void setCrewRecruit(String crewRecruit) {
        this.crewRecruit = crewRecruit;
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

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setIsVipFree(int isVipFree) {
        this.isVipFree = isVipFree;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through this plan.
     */
    public void setSailingFileList(List<WisdomBean> sailingFileList) {
        this.sailingFileList = sailingFileList;
    }

    public void setSailingPlan(String sailingPlan) {
        this.sailingPlan = sailingPlan;
    }

    public void setSignNumber(int signNumber) {
        this.signNumber = signNumber;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Keeps the caller's list rather than a copy, so the caller and this plan share one list of
     * UserBean entries.
     */
    public void setUserList(List<UserBean> userList) {
        this.userList = userList;
    }
}
