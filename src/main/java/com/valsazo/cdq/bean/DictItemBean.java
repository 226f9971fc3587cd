/*
 * Holds one record of int and string fields with plain getters and setters that copy values in and
 * out with no checks. It extends BaseEntity to be Serializable. Any field can be changed either
 * through a setter or by direct assignment.
 */
package com.valsazo.cdq.bean;

public class DictItemBean extends BaseEntity {
    /**
     * code, dictTypeId, parentId and isUse are plain ints defaulting to 0; nothing here checks
     * that dictTypeId or parentId refer to any existing record.
     */
    public int code;
    public String createTime;
    public int creator;
    public String creatorName;
    /**
     * desc and remark are separate nullable strings; neither getter substitutes a default when
     * unset.
     */
    public String desc;
    public int dictTypeId;
    public int id;
    public int isUse;
    public int parentId;
    public String remark;
    /**
     * sort is only stored; this class does no ordering of its own.
     */
    public int sort;

    public int getCode() {
        return code;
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

    public String getDesc() {
        return desc;
    }

    public int getDictTypeId() {
        return dictTypeId;
    }

    public int getId() {
        return id;
    }

    public int getIsUse() {
        return isUse;
    }

    public int getParentId() {
        return parentId;
    }

    public String getRemark() {
        return remark;
    }

    public int getSort() {
        return sort;
    }

    public void setCode(int code) {
        this.code = code;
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

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDictTypeId(int dictTypeId) {
        this.dictTypeId = dictTypeId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
