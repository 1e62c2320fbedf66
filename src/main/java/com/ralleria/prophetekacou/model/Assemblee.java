/*
 * Holds one assembly record: a name, a geographic description, a GPS coordinate kept as an
 * unparsed string, and two integer counts. The constructor sets all of them at once, and each can
 * be changed afterwards through its setter.
 */
package com.ralleria.prophetekacou.model;

public class Assemblee {
    private String name, geoSituation, gpsCoordinate;
    private int villeNumber, rulerNumber;

    /**
     * The argument order differs from the field declaration order: both ints come before
     * gpsCoordinate, so callers pass name, geoSituation, villeNumber, rulerNumber, then
     * gpsCoordinate.
     */
    public Assemblee(String name, String geoSituation, int villeNumber, int rulerNumber, String gpsCoordinate) {
        this.name = name;
        this.geoSituation = geoSituation;
        this.villeNumber = villeNumber;
        this.rulerNumber = rulerNumber;
        this.gpsCoordinate = gpsCoordinate;
    }

    public String getGpsCoordinate() {
        return gpsCoordinate;
    }

    public void setGpsCoordinate(String gpsCoordinate) {
        this.gpsCoordinate = gpsCoordinate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGeoSituation() {
        return geoSituation;
    }

    public void setGeoSituation(String geoSituation) {
        this.geoSituation = geoSituation;
    }

    public int getVilleNumber() {
        return villeNumber;
    }

    public void setVilleNumber(int villeNumber) {
        this.villeNumber = villeNumber;
    }

    public int getRulerNumber() {
        return rulerNumber;
    }

    public void setRulerNumber(int rulerNumber) {
        this.rulerNumber = rulerNumber;
    }
}
