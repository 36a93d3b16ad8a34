/*
 * Stand-in for AMap search (com.amap.api.services.geocoder.RegeocodeQuery): a point and a radius
 * in metres to reverse-geocode.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    /** latLonType: GeocodeSearch.AMAP, the only system the stand-in knows. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
