/*
 * City level of the area hierarchy, holding its parent province id and its counties. getThirds and
 * getCounties return the same list, so linkage callers and direct callers see one collection.
 */
package com.valsazo.baselibrary.widget.picker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 市
 * </pre>
 */
public class City extends Area implements LinkageSecond<County> {

    /** 省ID */
    public String provinceId;
    /** 市下的所有县 */
    public List<County> counties = new ArrayList<>();

    public City() {
    }

    public City(String areaName) {
        super(areaName);
    }

    public City(String areaId, String areaName) {
        super(areaId, areaName);
    }

    /**
     * The list starts empty, so this returns null only after setCounties(null).
     */
    @Override
    public List<County> getThirds() {
        return counties;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}
