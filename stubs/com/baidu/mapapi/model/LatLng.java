package com.baidu.mapapi.model;

/**
 * Stand-in for the Baidu map search SDK, which no registry serves and whose search needs Baidu's servers: a point in degrees.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
