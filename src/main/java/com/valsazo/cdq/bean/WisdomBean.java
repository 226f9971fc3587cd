/*
 * Holds one file record: its name, extension and path, a category as dictId with dictName, creator
 * and modifier details, and flags. Each getter and setter reads or writes one field with no
 * checks. PlanBean keeps a list of these in sailingFileList.
 */
package com.valsazo.cdq.bean;

/***
 * 智慧库
 */
public class WisdomBean extends BaseEntity {
    /**
     * createTime and modifyTime are raw strings; nothing here parses or orders them.
     */
    public String createTime;
    public int creator;
    public String creatorName;
    public int dictId;
    public String dictName;
    /**
     * ext, fileName and filePath are set independently, so fileName need not end with ext and
     * filePath need not contain fileName.
     */
    public String ext;
    public String fileName;
    public String filePath;
    public int id;
    /**
     * isDel and isTop are int flags, while isDownload below is a boolean.
     */
    public int isDel;
    public int isTop;
    /**
     * isDownload is reached through isDownload and setDownload, so JavaBeans introspection sees it
     * as a property named download.
     */
    public boolean isDownload;
    public int modifier;
    public String modifierName;
    public String modifyTime;

    public String getCreateTime() {
        return createTime;
    }

    public int getCreator() {
        return creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public int getDictId() {
        return dictId;
    }

    public String getDictName() {
        return dictName;
    }

    /**
     * Returns false unless setDownload(true) or a direct field write has set it.
     */
    public boolean isDownload() {
        return isDownload;
    }

    public String getExt() {
        return ext;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getId() {
        return id;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getIsTop() {
        return isTop;
    }

    public int getModifier() {
        return modifier;
    }

    public String getModifierName() {
        return modifierName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setDictId(int dictId) {
        this.dictId = dictId;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    /**
     * Assigns without a this prefix because the parameter name differs from the field.
     */
    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setModifier(int modifier) {
        this.modifier = modifier;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }
}
