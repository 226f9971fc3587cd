/*
 * Describes one course as public fields, with a static nested CourseItemListBean for its items.
 * Lombok's @Data also adds a toString and, since no field is final, a constructor taking no
 * arguments.
 */
package com.valsazo.cdq.bean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates the accessors, equals, hashCode and toString. equals and hashCode compare the
 * fields only, since BaseEntity has none.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CourseBean extends BaseEntity {
    public int courseItemSize;
    public int courseType;
    public String cover;
    public int creator;
    public String creatorName;
    public int id;
    public String introduction;
    public int isDel;
    public int isPublish;
    public int isVipFree;
    public int modifier;
    public String modifierName;
    /**
     * Prices are longs while most counts are ints; nothing here computes one from another or fixes
     * a unit.
     */
    public long originalPrice;
    public long price;
    /**
     * purchased and watch are booleans, unlike int flags such as isDel and isVipFree, and default
     * to false.
     */
    public boolean purchased;
    public int signNumber;
    public int sort;
    public String subTitle;
    public String title;
    public int type;
    public int virtualNumber;
    public List<CourseItemListBean> courseItemList;
    //H5浏览回放
    public float picHeight;
    public float picWidth;
    public String picIntroduction;
    public int duration;
    public String name;
    public String path;
    public boolean watch;
    //回放课程
    public int itemSize;
    public List<CourseItemListBean> liveBackItemList;

    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class CourseItemListBean extends BaseEntity {
        public int courseId;
        public int duration;
        public int id;
        public int isAudition;
        public String name;
        public String path;
        public boolean watch;
        public int liveBackId;
        public int sort;
    }

}
