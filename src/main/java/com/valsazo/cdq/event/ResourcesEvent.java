/*
 * Event with two flags, refresh and add, both false by default.
 */
package com.valsazo.cdq.event;

public class ResourcesEvent {

    public boolean isRefresh = false;
    public boolean isAdd = false;

}
