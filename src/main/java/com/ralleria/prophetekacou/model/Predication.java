/*
 * Holds one entry as mutable fields: a number, text fields, audio, video and PDF links, an audio
 * name, a duration, a publication date and a similarSermon value. The constructor sets every field
 * except datePublication, which stays null until setDatePublication is called. compareTo orders
 * entries by numero alone, in ascending order, so sorting a list puts them in number order.
 * Entries with equal numbers compare as equal, whatever their other fields hold.
 */
package com.ralleria.prophetekacou.model;

public class Predication implements Comparable<Predication> {

    private int numero;
    private String chapitre;
    private String titre;
    private String sousTitre;
    private String lienAudio;
    private String lienVideo;
    private String lienPDF;
    private String nomAudio;
    /**
     * The duration and the publication date are plain strings; nothing here parses them or checks
     * their format.
     */
    private String duree;
    private String datePublication;
    private String similarSermon;

    public Predication(int numero, String chapitre, String titre, String sousTitre, String lienAudio, String lienVideo, String lienPDF, String nomAudio, String duree, String similarSermon) {
        this.numero = numero;
        this.chapitre = chapitre;
        this.titre = titre;
        this.sousTitre = sousTitre;
        this.lienAudio = lienAudio;
        this.lienVideo = lienVideo;
        this.lienPDF = lienPDF;
        this.nomAudio = nomAudio;
        this.duree = duree;
        this.similarSermon = similarSermon;
    }

    public String getSimilarSermon() {
        return similarSermon;
    }

    public void setSimilarSermon(String similarSermon) {
        this.similarSermon = similarSermon;
    }

    public String getLienPDF() {
        return lienPDF;
    }

    public void setLienPDF(String lienPDF) {
        this.lienPDF = lienPDF;
    }

    public int getNumero() {
        return numero;
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }

    public String getChapitre() {
        return chapitre;
    }

    public void setChapitre(String chapitre) {
        this.chapitre = chapitre;
    }

    public String getTitre() {
        return titre;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }

    public String getSousTitre() {
        return sousTitre;
    }

    public void setSousTitre(String sousTitre) {
        this.sousTitre = sousTitre;
    }

    public String getLienAudio() {
        return lienAudio;
    }

    public void setLienAudio(String lienAudio) {
        this.lienAudio = lienAudio;
    }

    public String getLienVideo() {
        return lienVideo;
    }

    public void setLienVideo(String lienVideo) {
        this.lienVideo = lienVideo;
    }

    public String getDuree() {
        return duree;
    }

    public void setDuree(String duree) {
        this.duree = duree;
    }

    public String getNomAudio() {
        return nomAudio;
    }

    public void setNomAudio(String nomAudio) {
        this.nomAudio = nomAudio;
    }

    public String getDatePublication() {
        return datePublication;
    }

    public void setDatePublication(String datePublication) {
        this.datePublication = datePublication;
    }

    /**
     * Integer.compare gives the sign without the overflow that subtracting two ints can cause. For
     * numero 3 against 7 it returns a negative value, so 3 sorts first. A null argument throws
     * NullPointerException on getNumero.
     */
    @Override
    public int compareTo(Predication o) {
        return Integer.compare(this.numero, o.getNumero());
    }
}
