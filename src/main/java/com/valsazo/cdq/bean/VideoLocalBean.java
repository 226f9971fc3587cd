/*
 * Describes one local video file: its bucket, file and thumbnail paths, a url, duration, size,
 * three selection flags and a progress value, plus a cached Bitmap. Each getter and setter touches
 * one field. Because the Bitmap is transient, a copy restored through Java serialization has
 * bitmap set to null.
 */
package com.valsazo.cdq.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 本地视频资源文件类
 */
public class VideoLocalBean implements Serializable {

    /**
     * Serializable; the Bitmap field is transient, so it is left out of serialisation.
     */
    public int bucketId;//Video所属文件夹ID
    public String bucketName;//Video所属文件夹
    /**
     * position is just a stored int; nothing here ties it to the item's index in any list.
     */
    public int position;
    public String path;//文件路径
    public String thumbPath; //视频缩略图路径
    public String url;
    /**
     * duration and size are longs stored as given, with no unit or range applied.
     */
    public long duration;//时长
    public long size;//大小
    /**
     * The three boolean flags default to false and are independent; setting one never changes
     * another.
     */
    public boolean isOverspread;
    public boolean isSelect;
    public boolean isCheck;
    public transient Bitmap bitmap;
    /**
     * progress is an unbounded int, and callers decide its range.
     */
    public int progress;

    public int getBucketId() {
        return bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public int getPosition() {
        return position;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public long getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }

    public boolean isOverspread() {
        return isOverspread;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getProgress() {
        return progress;
    }

    public void setBucketId(int bucketId) {
        this.bucketId = bucketId;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix; setSelect
     * and setCheck work the same way.
     */
    public void setOverspread(boolean overspread) {
        isOverspread = overspread;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
