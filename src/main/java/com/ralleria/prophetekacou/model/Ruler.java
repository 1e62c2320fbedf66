package com.ralleria.prophetekacou.model;

/**
 * The leader of an assembly (a dirigeant row): number, name, two phone numbers (either may be
 * null), mail and the links of his YouTube and Facebook pages (null when he has none).
 */
public class Ruler {
    private final int number;
    private final String name, mail, youTubePageLink, faceBookPageLink;
    private final String[] tels;

    public Ruler(int number, String name, String[] tels, String mail, String youTubePageLink,
                 String faceBookPageLink) {
        this.number = number;
        this.name = name;
        this.tels = tels;
        this.mail = mail;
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
