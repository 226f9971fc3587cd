/*
 * Carries the error code from a WeChat payment result to receivers.
 */
package com.valsazo.cdq.event;

/**
 * 作用：微信支付结果事件
 */
public class WXPayEvent {

    public int errCode;

}
