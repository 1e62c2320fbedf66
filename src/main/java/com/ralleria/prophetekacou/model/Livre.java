/*
 * A Room entity for table "livres" whose objects are also filled from JSON by Gson, with French
 * keys such as nom_livre and lien_pdf mapped onto English field names. Room builds rows through
 * the nine-argument constructor, because the four-argument one carries @Ignore. The shorter one
 * leaves idLivre, langue, version and both timestamps null, and idLivre is the non-null primary
 * key, so such an object needs setIdLivre before Room stores it.
 */
package com.ralleria.prophetekacou.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "livres")
public class Livre {

    /**
     * The JSON objectId becomes the primary key, so two records with the same objectId map to the
     * same row.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("objectId")
    @Expose
    private String idLivre;

    @SerializedName("lien_pdf")
    @Expose
    private String pdfLink;
    @SerializedName("nom_livre")
    @Expose
    private String name;
    @SerializedName("extrait_de")
    @Expose
    private String extractFrom;
    @SerializedName("lien_epub")
    @Expose
    private String epubLink;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("langue")
    @Expose
    private String langue;
    /**
     * Boxed Integer so a missing JSON version stays null instead of 0.
     */
    @SerializedName("version")
    @Expose
    private Integer version;

    @Ignore
    public Livre(String name, String extractFrom, String pdfLink, String epubLink) {
        this.pdfLink = pdfLink;
        this.name = name;
        this.extractFrom = extractFrom;
        this.epubLink = epubLink;
    }

    /**
     * Its parameter names match the field names, which is how Room binds columns to them. The
     * argument order is id, name, extractFrom, pdfLink, epubLink, langue, version, createdAt,
     * updatedAt, not the field order.
     */
    public Livre(String idLivre, String name, String extractFrom, String pdfLink, String epubLink, String langue, Integer version, String createdAt, String updatedAt) {
        this.idLivre = idLivre;
        this.pdfLink = pdfLink;
        this.name = name;
        this.extractFrom = extractFrom;
        this.epubLink = epubLink;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.langue = langue;
        this.version = version;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getName() {
        return name;
    }

    public String getExtractFrom() {
        return extractFrom;
    }

    public String getEpubLink() {
        return epubLink;
    }

    public String getIdLivre() {
        return idLivre;
    }

    public void setIdLivre(String idLivre) {
        this.idLivre = idLivre;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }

    public void setEpubLink(String epubLink) {
        this.epubLink = epubLink;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExtractFrom(String extractFrom) {
        this.extractFrom = extractFrom;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getLangue() {
        return langue;
    }

    public void setLangue(String langue) {
        this.langue = langue;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
