/*
 * Groups four typed lists and a resUrl string into one Serializable object. Each setter stores the
 * caller's list reference as is, and each getter returns that same reference, so edits to a
 * returned list change this bean's contents.
 */
package com.valsazo.cdq.bean;

import java.util.List;

public class ClassBean extends BaseEntity {
    /**
     * Every list is null, not empty, until assigned, so readers must check for null before
     * iterating.
     */
    public List<BannerBean> bannerList;
    public List<CourseBean> courseList;
    public List<ListenBean> listenList;
    public List<LiveBackBean> liveBackList;
    public String resUrl;

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public List<CourseBean> getCourseList() {
        return courseList;
    }

    public List<ListenBean> getListenList() {
        return listenList;
    }

    public List<LiveBackBean> getLiveBackList() {
        return liveBackList;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCourseList(List<CourseBean> courseList) {
        this.courseList = courseList;
    }

    public void setListenList(List<ListenBean> listenList) {
        this.listenList = listenList;
    }

    public void setLiveBackList(List<LiveBackBean> liveBackList) {
        this.liveBackList = liveBackList;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }
}
