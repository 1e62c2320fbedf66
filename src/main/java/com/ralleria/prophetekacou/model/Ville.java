package com.ralleria.prophetekacou.model;

/**
 * A city of the common database: its number (num_ville of its assemblies), its name and the
 * initial of its country. Cities sort by name.
 */
public class Ville implements Comparable<Ville> {
    private final int number;
    private final String name, initialPays;

    public Ville(int number, String name, String initialPays) {
        this.number = number;
        this.name = name;
        this.initialPays = initialPays;
    }

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    @Override
    public int compareTo(Ville ville) {
        return name.compareTo(ville.getName());
    }
}
