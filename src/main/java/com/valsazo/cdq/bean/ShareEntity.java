package com.valsazo.cdq.bean;

/**
 * What a share carries: a web page with its title and description.
 */
public class ShareEntity extends BaseEntity {

    public String title;
    public String description;
    public String url;
}
