package com.valsazo.cdq.bean;

import java.util.List;

/***
 * One page of live list (records only; paging totals are not read)
 */
public class LiveListBean extends BaseEntity {
    public List<LiveBean> records;

    public List<LiveBean> getRecords() {
        return records;
    }

    public void setRecords(List<LiveBean> records) {
        this.records = records;
    }
}
