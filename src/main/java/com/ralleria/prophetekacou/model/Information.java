/*
 * Serves both as a Room row and a Gson target. The SerializedName keys match the server JSON, and
 * Room maps the same fields to columns with objectId as the primary key. The fields have no
 * setters, so Room reads rows through the seven-argument constructor.
 */
package com.ralleria.prophetekacou.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * News item of the "Information" class, kept in Room; langue holds a language title such as
 * "Français".
 */
@Entity(tableName = "informations")
public class Information {

    /**
     * A row whose objectId already exists is overwritten by the DAO's REPLACE inserts.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("objectId")
    @Expose
    private String objectId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("langue")
    @Expose
    private String langue;
    @SerializedName("publishAt")
    @Expose
    private String publishAt;
    /**
     * Kept as the server's string; SQL ordering on this column is textual.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    /**
     * Parameter names match the field names, which Room needs in order to call this constructor
     * when reading rows.
     */
    public Information(@NonNull String objectId, String title, String content, String langue, String publishAt, String createdAt, String updatedAt) {
        this.objectId = objectId;
        this.title = title;
        this.content = content;
        this.langue = langue;
        this.publishAt = publishAt;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @NonNull
    public String getObjectId() {
        return objectId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLangue() {
        return langue;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
