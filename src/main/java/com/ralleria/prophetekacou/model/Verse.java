package com.ralleria.prophetekacou.model;

/**
 * One verse of a sermon (a row of the verset table). The search keeps lists of them as JSON.
 */
public class Verse {
    private final int number;
    private final String content;
    private final int sermonNumber;
    private final String info;
    private final String concordance;

    public Verse(int number, String content, int sermonNumber, String info, String concordance) {
        this.number = number;
        this.content = content;
        this.sermonNumber = sermonNumber;
        this.info = info;
        this.concordance = concordance;
    }

    public int getNumber() {
        return number;
    }

    public String getContent() {
        return content;
    }

    public int getSermonNumber() {
        return sermonNumber;
    }

    public String getInfo() {
        return info;
    }

    public String getConcordance() {
        return concordance;
    }
}
