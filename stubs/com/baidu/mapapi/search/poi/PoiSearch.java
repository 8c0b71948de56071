package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Stand-in for the Baidu map search SDK, which no registry serves and whose search needs Baidu's
 * servers: searchNearby looks through pois.txt beside this class (latitude, longitude, city,
 * address, name, tab-separated) for the points whose name or address holds the keyword within
 * the radius, and answers the listener later on the main thread.
 */
public class PoiSearch {
    private static final double EARTH_RADIUS = 6371000;
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Releases the search; it holds its listener no longer. */
    public void destroy() {
        listener = null;
    }

    public void searchNearby(final PoiNearbySearchOption option) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetPoiResult(search(option));
            }
        });
    }

    private static PoiResult search(PoiNearbySearchOption option) {
        PoiResult result = new PoiResult();
        result.allPoi = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                PoiSearch.class.getResourceAsStream("pois.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split("\t");
                PoiInfo poi = new PoiInfo();
                poi.city = f[2];
                poi.address = f[3];
                poi.name = f[4];
                if ((poi.name.contains(option.keyword) || poi.address.contains(option.keyword))
                        && distance(option, Double.parseDouble(f[0]), Double.parseDouble(f[1])) <= option.radius) {
                    result.allPoi.add(poi);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (result.allPoi.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        return result;
    }

    /** Metres along the earth's surface from the option's location to the point. */
    private static double distance(PoiNearbySearchOption option, double latitude, double longitude) {
        double lat1 = Math.toRadians(option.location.latitude);
        double lat2 = Math.toRadians(latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(longitude - option.location.longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }
}
