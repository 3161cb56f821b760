/*
 * A plain mutable holder for a geographic point with its address, city, distance text and snippet.
 * Its public fields are set either directly or through the full constructor.
 */
package com.code.clkj.datausermember.response;

public class PositionEntity {
    public double latitue;
    public double longitude;
    public String address;
    public String city;
    public String distance;
    public String snippet;

    public PositionEntity() {
    }

    /**
     * The arguments are assigned in order; the latitude argument goes into the field spelled
     * latitue.
     */
    public PositionEntity(double latitude, double longtitude, String address, String city, String distance, String snippet) {
        this.latitue = latitude;
        this.longitude = longtitude;
        this.address = address;
        this.city = city;
        this.distance = distance;
        this.snippet = snippet;
    }
}
