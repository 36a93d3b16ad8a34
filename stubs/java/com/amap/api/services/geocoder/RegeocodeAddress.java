/*
 * Stand-in for AMap search (com.amap.api.services.geocoder.RegeocodeAddress): the region of a
 * point and the places around it.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Only the province, city, district and pois are kept here, whereas AMap's class also gives a
 * formatted address and township.
 */
public class RegeocodeAddress {
    private final String province, city, district;
    private final List<PoiItem> pois;

    RegeocodeAddress(String province, String city, String district, List<PoiItem> pois) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.pois = pois;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    @Override
    public String toString() {
        return province + city + district + " " + pois;
    }
}
