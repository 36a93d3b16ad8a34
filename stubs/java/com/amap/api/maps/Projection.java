/*
 * Stand-in for AMap 3D map (com.amap.api.maps.Projection): view pixels to coordinates, linear
 * around the camera target at the view's centre. At zoom z a pixel spans 360 / (256 * 2^z)
 * degrees of longitude, and that times cos(latitude) degrees of latitude; y grows southward.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        double degreesPerPixel = 360 / (256 * Math.pow(2, camera.zoom));
        double latitude = camera.target.latitude - (point.y - height / 2.0) * degreesPerPixel
                * Math.cos(Math.toRadians(camera.target.latitude));
        double longitude = camera.target.longitude + (point.x - width / 2.0) * degreesPerPixel;
        return new LatLng(latitude, longitude);
    }
}
