/*
 * Holds one image entry as three public String fields, each also reachable through a plain getter
 * and setter; unset fields stay null and setters store values unchecked.
 */
package com.valsazo.cdq.bean;

public class ImageBean extends BaseEntity{

    public String action;
    public String img;
    public String title;

    public String getAction() {
        return action;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
