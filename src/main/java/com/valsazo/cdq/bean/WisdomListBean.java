/*
 * Holds WisdomBean entries in records, null until set; the getter returns the same list, not a
 * copy.
 */
package com.valsazo.cdq.bean;

import java.util.List;

/***
 * 智慧库列表
 */
public class WisdomListBean extends BaseEntity {
    public List<WisdomBean> records;

    public List<WisdomBean> getRecords() {
        return records;
    }

    public void setRecords(List<WisdomBean> records) {
        this.records = records;
    }
}
