/*
 * Pairs each constant with a MIME type string, which toString returns instead of the constant
 * name.
 */
package com.ralleria.prophetekacou.model;

public enum MimeType {
    AUDIO("audio/*"),
    PDF("application/pdf");

    private final String text;

    MimeType(String val){
        text = val;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
