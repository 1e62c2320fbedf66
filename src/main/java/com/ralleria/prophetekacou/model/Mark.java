/*
 * Pairs a sermon number with a list of verse numbers. The no-argument constructor starts with an
 * empty list. The other constructor and setVersesNumber keep the caller's list object itself, and
 * the getter returns that same list, so changes made through any reference show here.
 */
package com.ralleria.prophetekacou.model;

import java.util.ArrayList;

public class Mark {
    private int sermonNumber;
    private ArrayList<Integer> versesNumber;

    public Mark() {
        versesNumber = new ArrayList<Integer>();
    }

    public Mark(int sermonNumber, ArrayList<Integer> versesNumber) {
        this.sermonNumber = sermonNumber;
        this.versesNumber = versesNumber;
    }

    public int getSermonNumber() {
        return sermonNumber;
    }

    public void setSermonNumber(int sermonNumber) {
        this.sermonNumber = sermonNumber;
    }

    public ArrayList<Integer> getVersesNumber() {
        return versesNumber;
    }

    public void setVersesNumber(ArrayList<Integer> versesNumber) {
        this.versesNumber = versesNumber;
    }
}
