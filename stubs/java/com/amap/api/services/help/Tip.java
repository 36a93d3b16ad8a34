/*
 * Stand-in for AMap search (com.amap.api.services.help.Tip): one input tip, a stand-in place
 * (see Places); the district reads province, city and district together.
 */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

public class Tip {
    private final String poiID, name, district, address;
    private final LatLonPoint point;

    Tip(Places.Place place) {
        poiID = place.id;
        name = place.name;
        district = place.province + place.city + place.district;
        address = place.address;
        point = new LatLonPoint(place.latitude, place.longitude);
    }

    public String getPoiID() {
        return poiID;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
