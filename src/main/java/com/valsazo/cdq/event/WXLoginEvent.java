/*
 * Carries the WeChat login callback's code and error code to receivers.
 */
package com.valsazo.cdq.event;

/**
 * 作用：微信登录onResp回调事件传送
 */
public class WXLoginEvent {

    public String code;

    public int errCode;

}
