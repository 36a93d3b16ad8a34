/*
 * Stand-in for AMap 3D map (com.amap.api.maps.MapView), which needs a native renderer, the
 * device's location and the map company's tile servers: a plain View with a map-coloured
 * background and no tiles. It holds the AMap (camera, projection, screenshot, my-location fixes)
 * and passes on the lifecycle calls: the camera is kept in the saved state, and the my-location
 * fixes run between onResume and onPause.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private static final String KEY_CAMERA = "amap.camera";

    private final AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF2EFE9);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (camera != null) map.setCamera(camera[0], camera[1], (float) camera[2]);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDoubleArray(KEY_CAMERA, map.cameraArray());
    }

    public void onResume() {
        map.startLocating();
    }

    public void onPause() {
        map.stopLocating();
    }

    public void onDestroy() {
        map.stopLocating();
    }
}
