package com.valsazo.baselibrary.widget.picker.entity;

import unnamed.NamedItem;

/**
 * 三级联动数据类
 */
public interface LinkageThird extends NamedItem {

}
