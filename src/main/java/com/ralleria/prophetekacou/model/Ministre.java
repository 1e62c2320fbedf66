package com.ralleria.prophetekacou.model;

/**
 * A minister of a country (a ministre row): number, displayed name (charge title and name), two
 * phone numbers (either may be null), mail, charge number, country initial and the links of his
 * YouTube and Facebook pages (null when he has none).
 */
public class Ministre {
    private final int number, chargeNumber;
    private final String name, mail, initialPays, youTubePageLink, faceBookPageLink;
    private final String[] tels;

    public Ministre(int number, String name, String[] tels, String mail, int chargeNumber,
                    String initialPays, String youTubePageLink, String faceBookPageLink) {
        this.number = number;
        this.name = name;
        this.tels = tels;
        this.mail = mail;
        this.chargeNumber = chargeNumber;
        this.initialPays = initialPays;
        this.youTubePageLink = youTubePageLink;
        this.faceBookPageLink = faceBookPageLink;
    }

    public String getName() {
        return name;
    }

    public String[] getTels() {
        return tels;
    }

    public String getYouTubePageLink() {
        return youTubePageLink;
    }

    public String getFaceBookPageLink() {
        return faceBookPageLink;
    }
}
