/*
 * First level of a linkage hierarchy: a named item exposing its second-level children.
 */
package com.valsazo.baselibrary.widget.picker.entity;

import java.util.List;

import unnamed.NamedItem;

/**
 * 一级联动数据类
 */
public interface LinkageFirst<Snd> extends NamedItem {

    List<Snd> getSeconds();

}
