/*
 * A Gson-mapped record of a database entry: each field is bound to a JSON key by @SerializedName
 * and marked with @Expose. compareTo imposes a fixed order: "common" first, then Français,
 * English, Español and Português, then every other title by String order. areDifferentTo reports
 * whether any of six content fields differ between two records.
 */
package com.ralleria.prophetekacou.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeanDatabase implements Comparable<LeanDatabase> {
    @SerializedName("objectId")
    @Expose
    private String objectId;
    @SerializedName("priority")
    @Expose
    private Integer priority;
    @SerializedName("fileName")
    @Expose
    private String fileName;
    @SerializedName("version")
    @Expose
    private Integer version;
    @SerializedName("fileLink")
    @Expose
    private String fileLink;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("flagLink")
    @Expose
    private String flagLink;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getFileLink() {
        return fileLink;
    }

    public void setFileLink(String fileLink) {
        this.fileLink = fileLink;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFlagLink() {
        return flagLink;
    }

    public void setFlagLink(String flagLink) {
        this.flagLink = flagLink;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * Each special title is tested on this object before the other, so the first special title in
     * the sequence decides the result. Comparing "English" with "Français" returns 1 at the
     * db-side Français test, placing Français first. Two objects with the same special title each
     * return -1, never 0. A null title on this object throws NullPointerException.
     */
    @Override
    public int compareTo(LeanDatabase db) {
        if (getTitle().equals("common")) return -1;
        else if (db.getTitle().equals("common")) return 1;
        else if (getTitle().equals("Français")) return -1;
        else if (db.getTitle().equals("Français")) return 1;
        else if (getTitle().equals("English")) return -1;
        else if (db.getTitle().equals("English")) return 1;
        else if (getTitle().equals("Español")) return -1;
        else if (db.getTitle().equals("Español")) return 1;
        else if (getTitle().equals("Português")) return -1;
        else if (db.getTitle().equals("Português")) return 1;
        else return (getTitle().compareTo(db.getTitle()));
    }

    /**
     * Returns true when title, priority, flagLink, fileName, fileLink or version differ; objectId,
     * createdAt and updatedAt are ignored. The Integer fields are compared with equals, so values
     * above 127 still compare by value. Because the chain short-circuits, a null field on this
     * object throws NullPointerException only if every earlier check found equality.
     */
    public boolean areDifferentTo(LeanDatabase db) {
        return !getTitle().equals(db.getTitle()) ||
                !getPriority().equals(db.getPriority()) ||
                !getFlagLink().equals(db.getFlagLink()) ||
                !getFileName().equals(db.getFileName()) ||
                !getFileLink().equals(db.getFileLink()) ||
                !getVersion().equals(db.getVersion());
    }
}
