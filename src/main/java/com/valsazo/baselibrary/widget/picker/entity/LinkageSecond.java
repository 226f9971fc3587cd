/*
 * Second level of a linkage hierarchy: a named item exposing its third-level children.
 */
package com.valsazo.baselibrary.widget.picker.entity;

import java.util.List;

import unnamed.NamedItem;

/**
 * 二级联动数据类
 */
public interface LinkageSecond<Trd> extends NamedItem {

    List<Trd> getThirds();

}
