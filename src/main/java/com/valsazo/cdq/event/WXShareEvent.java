/*
 * Carries a WeChat share result: its error code and a result string.
 */
package com.valsazo.cdq.event;

/**
 * 作用：微信分享结果事件
 */
public class WXShareEvent {

    public int errCode;
    public String result;

}
