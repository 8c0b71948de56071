package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map search SDK, which no registry serves and whose search needs Baidu's servers: a search for the points matching a keyword within radius metres of a location.
 */
public class PoiNearbySearchOption {
    int radius;
    String keyword;
    LatLng location;

    public PoiNearbySearchOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    public PoiNearbySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiNearbySearchOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
