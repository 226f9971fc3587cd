/*
 * Wraps a single BookData payload in the data field of a Serializable BookEntity. BookData is a
 * non-static inner class, so each instance is tied to an enclosing BookEntity. When a BookData is
 * serialized, it carries that outer object along with its own fields. All accessors read or write
 * the fields directly with no validation.
 */
package com.valsazo.cdq.bean;

import java.io.Serializable;

public class BookEntity extends BaseEntity {

    /**
     * Null until setData or a direct assignment fills it; getData returns the same reference, so
     * changes made through it show up in this entity.
     */
    public BookData data;

    public BookData getData() {
        return data;
    }

    public void setData(BookData data) {
        this.data = data;
    }

    /**
     * Being non-static, it can only be constructed from an enclosing BookEntity, as in entity.new
     * BookData(). This differs from the static CourseItemListBean in CourseBean, which needs no
     * outer object.
     */
    public class BookData implements Serializable {

        public String author;
        public String authorIntroduction;
        public String contentIntroduction;
        /**
         * contentType and type are separate int fields, both 0 by default; nothing here ties their
         * values together.
         */
        public int contentType;
        /**
         * duration is the only long in this class, while the other numeric fields are ints; no
         * unit is fixed by this code, and it defaults to 0.
         */
        public long duration;
        public int id;
        public int isGain;
        /**
         * path, resourcePath, thumbnailPath and thumbnailPathUrl are independent strings; no
         * setter here derives one from another, so each must be set on its own.
         */
        public String path;
        public String picBookIntroduction;
        public String resourceIntroduction;
        public String resourcePath;
        public String thumbnailPath;
        public String thumbnailPathUrl;
        public String title;
        public int type;

        public String getAuthor() {
            return author;
        }

        public String getAuthorIntroduction() {
            return authorIntroduction;
        }

        public String getContentIntroduction() {
            return contentIntroduction;
        }

        public int getContentType() {
            return contentType;
        }

        public long getDuration() {
            return duration;
        }

        public int getId() {
            return id;
        }

        public int getIsGain() {
            return isGain;
        }

        public String getPath() {
            return path;
        }

        public String getPicBookIntroduction() {
            return picBookIntroduction;
        }

        public String getResourceIntroduction() {
            return resourceIntroduction;
        }

        public String getResourcePath() {
            return resourcePath;
        }

        public String getThumbnailPath() {
            return thumbnailPath;
        }

        public String getThumbnailPathUrl() {
            return thumbnailPathUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setAuthorIntroduction(String authorIntroduction) {
            this.authorIntroduction = authorIntroduction;
        }

        public void setContentIntroduction(String contentIntroduction) {
            this.contentIntroduction = contentIntroduction;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsGain(int isGain) {
            this.isGain = isGain;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setPicBookIntroduction(String picBookIntroduction) {
            this.picBookIntroduction = picBookIntroduction;
        }

        public void setResourceIntroduction(String resourceIntroduction) {
            this.resourceIntroduction = resourceIntroduction;
        }

        public void setResourcePath(String resourcePath) {
            this.resourcePath = resourcePath;
        }

        public void setThumbnailPath(String thumbnailPath) {
            this.thumbnailPath = thumbnailPath;
        }

        public void setThumbnailPathUrl(String thumbnailPathUrl) {
            this.thumbnailPathUrl = thumbnailPathUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
