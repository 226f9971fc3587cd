/*
 * Event carrying a payment result; isSuccess is false unless set.
 */
package com.valsazo.cdq.event;

/**
 * 作用描述：支付结果事件
 */
public class PayEvent {

    public boolean isSuccess;

}
