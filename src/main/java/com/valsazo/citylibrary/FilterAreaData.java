package com.valsazo.citylibrary;

import java.io.Serializable;
import java.util.List;

/**
 * One region of the picker (province, city or district). id is the numeric form of code; isCheck
 * marks the row the picker shows as chosen. Arrays of it travel in Intent extras.
 */
public class FilterAreaData implements Serializable {
    public int id;
    public String code;
    public String name;
    public List<FilterAreaData> cityList;
    public List<FilterAreaData> areaList;
    public boolean isCheck;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FilterAreaData> getCityList() {
        return cityList;
    }

    public void setCityList(List<FilterAreaData> cityList) {
        this.cityList = cityList;
    }

    public List<FilterAreaData> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<FilterAreaData> areaList) {
        this.areaList = areaList;
    }

    @Override
    public String toString() {
        return code + " " + name;
    }
}
