/*
 * Stand-in for AMap search (com.amap.api.services.geocoder.RegeocodeResult): the address found
 * by the stand-in reverse geocoding.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "RegeocodeResult{" + address + "}";
    }
}
