/*
 * Stand-in for AMap 3D map (com.amap.api.maps.model.Circle): the app only declares fields of this
 * type and never adds a circle.
 */
package com.amap.api.maps.model;

public final class Circle {
    private Circle() {
    }
}
