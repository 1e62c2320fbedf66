package com.ralleria.prophetekacou.model;

/**
 * A country of the common database: its initial (sigle) and its name. Countries sort by name.
 */
public class Pays implements Comparable<Pays> {
    private final String initial, name;

    public Pays(String initial, String name) {
        this.initial = initial;
        this.name = name;
    }

    public String getInitial() {
        return initial;
    }

    public String getName() {
        return name;
    }

    @Override
    public int compareTo(Pays pays) {
        return name.compareTo(pays.getName());
    }
}
