package com.valsazo.cdq.bean;

import java.util.List;

/***
 * One page of course list (records only; paging totals are not read)
 */
public class CourseListBean extends BaseEntity {
    public List<CourseBean> records;

    public List<CourseBean> getRecords() {
        return records;
    }

    public void setRecords(List<CourseBean> records) {
        this.records = records;
    }
}
