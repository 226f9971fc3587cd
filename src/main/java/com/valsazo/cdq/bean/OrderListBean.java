/*
 * Wraps a list of OrderBean records, null until setRecords stores the given list reference.
 */
package com.valsazo.cdq.bean;

import java.util.List;

public class OrderListBean extends BaseEntity{

    public List<OrderBean> records;

    public List<OrderBean> getRecords() {
        return records;
    }

    public void setRecords(List<OrderBean> records) {
        this.records = records;
    }
}
