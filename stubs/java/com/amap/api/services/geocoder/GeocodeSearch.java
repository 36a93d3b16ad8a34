/*
 * Stand-in for AMap search (com.amap.api.services.geocoder.GeocodeSearch), which asks the map
 * company's servers: reverse geocoding over the stand-in places (see Places). The region is that
 * of the nearest place; the pois are the places within the radius, nearest first. The result
 * comes on the main thread with code 1000.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    /** Coordinates in AMap's own system. */
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint p = query.point;
        List<Places.Place> sorted = Places.byDistance(p.getLatitude(), p.getLongitude());
        List<PoiItem> pois = new ArrayList<>();
        for (Places.Place place : sorted) {
            if (Places.distance(p.getLatitude(), p.getLongitude(), place.latitude, place.longitude) > query.radius) break;
            pois.add(place.toPoiItem());
        }
        Places.Place region = sorted.get(0);
        RegeocodeResult result = new RegeocodeResult(
                new RegeocodeAddress(region.province, region.city, region.district, pois));
        OnGeocodeSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
