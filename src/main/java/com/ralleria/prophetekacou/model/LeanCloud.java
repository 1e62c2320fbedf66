/*
 * Generic wrapper that Gson fills from a query response; results stays null when the response has
 * no results key.
 */
package com.ralleria.prophetekacou.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of a LeanCloud REST query: {"results":[...]}.
 */
public class LeanCloud<T> {

    @SerializedName("results")
    @Expose
    private List<T> results;

    public List<T> getResults() {
        return results;
    }
}
