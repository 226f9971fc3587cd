/*
 * Carries one learning record as public fields, mostly int ids, sort values and counts plus a few
 * Strings, with a getter and setter per field that read or write that same field directly. Because
 * the fields are public, code may bypass the accessors, and both routes see the same state.
 * Nothing is validated, so an int left unset reads as 0 and a String as null, which a caller
 * cannot tell apart from a real 0 id or an absent name.
 */
package com.valsazo.cdq.bean;

public class LearningBean extends BaseEntity {

    /**
     * The course fields and the liveBack fields form two parallel groups of id, item id, item name
     * and item sort; the class does not enforce that only one group is filled.
     */
    public int courseId;
    public int courseItemId;
    public String courseItemName;
    public int courseItemSort;
    public int courseType;
    public String cover;
    /**
     * createTime is kept as a raw String; no parsing or format check happens here.
     */
    public String createTime;
    /**
     * duration is a bare int with no unit fixed by this class.
     */
    public int duration;
    public int id;
    public int learnRecordType;
    public int liveBackId;
    public int liveBackItemId;
    public String liveBackItemName;
    public int liveBackItemSort;
    public String subTitle;
    public String title;
    public int userId;
    public String userName;

    /**
     * Each getter returns its field as-is, with no defaulting, so a missing name comes back null.
     */
    public int getCourseId() {
        return courseId;
    }

    public int getCourseItemId() {
        return courseItemId;
    }

    public String getCourseItemName() {
        return courseItemName;
    }

    public int getCourseItemSort() {
        return courseItemSort;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public int getLearnRecordType() {
        return learnRecordType;
    }

    public int getLiveBackId() {
        return liveBackId;
    }

    public int getLiveBackItemId() {
        return liveBackItemId;
    }

    public String getLiveBackItemName() {
        return liveBackItemName;
    }

    public int getLiveBackItemSort() {
        return liveBackItemSort;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Each setter overwrites its field directly and returns nothing, so calls can run in any order
     * and the last write wins.
     */
    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseItemId(int courseItemId) {
        this.courseItemId = courseItemId;
    }

    public void setCourseItemName(String courseItemName) {
        this.courseItemName = courseItemName;
    }

    public void setCourseItemSort(int courseItemSort) {
        this.courseItemSort = courseItemSort;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLearnRecordType(int learnRecordType) {
        this.learnRecordType = learnRecordType;
    }

    public void setLiveBackId(int liveBackId) {
        this.liveBackId = liveBackId;
    }

    public void setLiveBackItemId(int liveBackItemId) {
        this.liveBackItemId = liveBackItemId;
    }

    public void setLiveBackItemName(String liveBackItemName) {
        this.liveBackItemName = liveBackItemName;
    }

    public void setLiveBackItemSort(int liveBackItemSort) {
        this.liveBackItemSort = liveBackItemSort;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
