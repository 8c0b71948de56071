package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu map search SDK, which no registry serves and whose search needs Baidu's servers: an indoor search's result; this stand-in never gives one.
 */
public class PoiIndoorResult extends SearchResult {
}
