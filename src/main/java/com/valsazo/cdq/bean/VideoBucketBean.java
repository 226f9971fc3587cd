/*
 * Groups VideoLocalBean items by bucketName; count is set separately from videoList.
 */
package com.valsazo.cdq.bean;

import java.util.List;

/**
 * 视频文件夹列表
 */
public class VideoBucketBean {

    public String bucketName;
    public List<VideoLocalBean> videoList;
    public int count = 0;


}
