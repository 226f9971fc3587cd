/*
 * Leaf level of the area hierarchy: an area that implements LinkageThird and records its parent
 * city id, which no constructor sets.
 */
package com.valsazo.baselibrary.widget.picker.entity;

/**
 * <pre>
 *     desc   : 县
 * </pre>
 */
public class County extends Area implements LinkageThird {

    /** 市ID */
    public String cityId;

    public County() {
    }

    public County(String areaName) {
        super(areaName);
    }

    public County(String areaId, String areaName) {
        super(areaId, areaName);
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
