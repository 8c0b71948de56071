package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu map search SDK, which no registry serves and whose search needs Baidu's servers: receives a search's results.
 */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
