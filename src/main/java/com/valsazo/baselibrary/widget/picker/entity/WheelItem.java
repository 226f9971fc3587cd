package com.valsazo.baselibrary.widget.picker.entity;

import java.io.Serializable;

/**
 * 选择器的项目
 */
public interface WheelItem extends Serializable {

    /**
     * 获取 Item 的名称
     */
    String getName();

}
