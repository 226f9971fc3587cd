/*
 * Event carrying a push flag, a message flag and push parameters as one string.
 */
package com.valsazo.cdq.event;

public class PushEvent {

    public boolean isPush; // 是否推送
    public boolean isMessage;
    public String extraMap; // 推送的参数

}
