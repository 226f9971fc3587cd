/*
 * Event whose flag tells receivers whether to refresh; it defaults to false.
 */
package com.valsazo.cdq.event;

public class MineEvent {

    public boolean isRefresh = false;

}
