/*
 * Holds ResourcesBean entries in records, null until set; the getter returns that same list.
 */
package com.valsazo.cdq.bean;

import java.util.List;

/***
 * 资源
 */
public class ResourcesListBean extends BaseEntity {
    public List<ResourcesBean> records;

    public List<ResourcesBean> getRecords() {
        return records;
    }

    public void setRecords(List<ResourcesBean> records) {
        this.records = records;
    }
}
