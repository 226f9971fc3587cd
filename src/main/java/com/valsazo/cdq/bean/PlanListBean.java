/*
 * Holds a list of PlanBean entries in records; it is null until set and is returned unchanged.
 */
package com.valsazo.cdq.bean;

import java.util.List;

/***
 * 计划
 */
public class PlanListBean extends BaseEntity {
    public List<PlanBean> records;

    public List<PlanBean> getRecords() {
        return records;
    }

    public void setRecords(List<PlanBean> records) {
        this.records = records;
    }
}
