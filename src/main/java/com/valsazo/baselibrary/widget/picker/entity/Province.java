/*
 * Top level of the area hierarchy, holding its cities. getSeconds and getCities return the same
 * list, which starts empty, so neither returns null unless setCities(null) was called.
 */
package com.valsazo.baselibrary.widget.picker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 省
 * </pre>
 */
public class Province extends Area implements LinkageFirst<City> {

    /** 该省下的所有市 */
    public List<City> cities = new ArrayList<>();

    public Province() {
    }

    public Province(String areaName) {
        super(areaName);
    }

    public Province(String areaId, String areaName) {
        super(areaId, areaName);
    }

    @Override
    public List<City> getSeconds() {
        return cities;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
