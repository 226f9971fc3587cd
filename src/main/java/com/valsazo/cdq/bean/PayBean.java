/*
 * Wraps a single WXPayBean in data, on top of whatever BaseEntity provides.
 */
package com.valsazo.cdq.bean;

/**
 * 微信支付
 */
public class PayBean extends BaseEntity{

    public WXPayBean data;

    public WXPayBean getData() {
        return data;
    }

    public void setData(WXPayBean data) {
        this.data = data;
    }


}
