package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu map search SDK, which no registry serves and whose search needs Baidu's servers: one point of interest found.
 */
public class PoiInfo {
    public String name;
    public String address;
    public String city;
}
