/*
 * Stand-in for AMap 3D map (com.amap.api.maps.model.MyLocationStyle): how the my-location dot is
 * shown and how often it is updated. The stand-in map draws no dot and uses only the interval.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {
    private long interval = 2000;

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    /** Milliseconds between my-location fixes. */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }
}
