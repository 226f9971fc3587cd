/*
 * Holds one resource record as public fields with plain getters and setters, each reading or
 * writing exactly one field. It carries location as paired code and name strings for province and
 * city, a category as dictId with dictName, and the wxId and wxNickName fields. None of these
 * pairs are checked against each other, and no value is validated or converted.
 */
package com.valsazo.cdq.bean;

/***
 * 资源
 */
public class ResourcesBean extends BaseEntity {
    public String cityCode;
    public String cityName;
    /**
     * createTime is a string while updateTime is a long, so the two timestamps need different
     * handling and cannot be compared directly.
     */
    public String createTime;
    public int dictId;
    public String dictName;
    public String headPortrait;
    public int id;
    public String introduction;
    /**
     * isDel is an int flag, 0 when unset, with no restriction on its value.
     */
    public int isDel;
    /**
     * Code and name are stored separately for province and city; setting one does not update the
     * other.
     */
    public String provinceCode;
    public String provinceName;
    public long updateTime;
    /**
     * userId and id are separate ints, and this class does not link them.
     */
    public int userId;
    public String wxId;
    public String wxNickName;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDictId() {
        return dictId;
    }

    public String getDictName() {
        return dictName;
    }

    public String getHeadPortrait() {
        return headPortrait;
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

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getWxId() {
        return wxId;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDictId(int dictId) {
        this.dictId = dictId;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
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

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Stores the long unchanged; no unit or conversion is applied here.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }
}
