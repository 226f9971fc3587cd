/*
 * Wraps a list of LearningBean records, null until setRecords stores the given list reference.
 */
package com.valsazo.cdq.bean;

import java.util.List;

public class LearningListBean extends BaseEntity{

    public List<LearningBean> records;

    public List<LearningBean> getRecords() {
        return records;
    }

    public void setRecords(List<LearningBean> records) {
        this.records = records;
    }

}
