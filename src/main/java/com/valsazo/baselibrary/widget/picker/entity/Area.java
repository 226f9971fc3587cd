/*
 * Base area record with an id and a name that serves as a named item. Equality and hashing prefer
 * the id and fall back to the name only when both ids are empty or null.
 */
package com.valsazo.baselibrary.widget.picker.entity;

import android.text.TextUtils;

import unnamed.NamedItem;

/**
 * <pre>
 *     desc   : 地区
 * </pre>
 */
public abstract class Area implements NamedItem {

    /** 地区ID */
    public String areaId;
    /** 地区名称 */
    public String areaName;

    public Area() {
    }

    public Area(String areaName) {
        this.areaId = "";
        this.areaName = areaName;
    }

    public Area(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Object getId() {
        return areaId;
    }

    @Override
    public String getName() {
        return areaName;
    }

    @Override
    public String toString() {
        return "areaId=" + areaId + ",areaName=" + areaName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Area)) {
            return false;
        }

        Area area = (Area) o;
        // Ids win if either side has one: ("1","A") equals ("1","B"), and ("1","A") differs from
        // ("","A"). ("","A") equals (null,"A") by name. Any two Area subclasses can be equal.
        if (!TextUtils.isEmpty(areaId) || !TextUtils.isEmpty(area.getAreaId())) {
            return TextUtils.equals(areaId, area.getAreaId());
        }

        return TextUtils.equals(areaName, area.getAreaName());
    }

    @Override
    public int hashCode() {
        // This matches equals: areas with an id hash the id, and id-less areas hash the name, or
        // give 0 for a null name.
        return !TextUtils.isEmpty(areaId) ? areaId.hashCode() : areaName == null ? 0 : areaName.hashCode();
    }
}
