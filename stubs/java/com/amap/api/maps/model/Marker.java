/*
 * Stand-in for AMap 3D map (com.amap.api.maps.model.Marker): the app only declares fields of this
 * type and never adds a marker.
 */
package com.amap.api.maps.model;

public final class Marker {
    private Marker() {
    }
}
