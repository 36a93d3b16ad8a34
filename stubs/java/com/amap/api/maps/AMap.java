/*
 * Stand-in for AMap 3D map (com.amap.api.maps.AMap): the map of the stand-in MapView. It keeps a
 * camera (target and zoom; it starts at the device's position at zoom 10), moves it at
 * animateCamera and then tells the camera listener on the main thread. With my-location enabled,
 * it reports the stand-in device's position (see com.amap.api.services.core.Places) to the
 * my-location listener at once on resume and then every MyLocationStyle interval. The screenshot
 * is the view drawn into a Bitmap. Map type and UI settings are kept; there are no gestures or
 * tiles to apply them to.
 */
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.Places;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        /** status 1: the view was drawn completely. */
        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final View view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnCameraChangeListener cameraListener;
    private OnMyLocationChangeListener myLocationListener;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            main.postDelayed(this, myLocationStyle.getInterval());
            if (!myLocationEnabled || myLocationListener == null) return;
            Places.Place here = Places.here();
            Location location = new Location("lbs");
            location.setLatitude(here.latitude);
            location.setLongitude(here.longitude);
            location.setTime(System.currentTimeMillis());
            myLocationListener.onMyLocationChange(location);
        }
    };

    AMap(View view) {
        this.view = view;
        Places.Place here = Places.here();
        setCamera(here.latitude, here.longitude, 10);
    }

    void setCamera(double latitude, double longitude, float zoom) {
        camera = new CameraPosition(new LatLng(latitude, longitude), zoom);
    }

    double[] cameraArray() {
        return new double[]{camera.target.latitude, camera.target.longitude, camera.zoom};
    }

    void startLocating() {
        main.removeCallbacks(fix);
        main.post(fix);
    }

    void stopLocating() {
        main.removeCallbacks(fix);
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void animateCamera(CameraUpdate update) {
        CameraPosition position = new CameraPosition(update.target, update.zoom);
        camera = position;
        main.post(() -> {
            if (cameraListener == null) return;
            cameraListener.onCameraChange(position);
            cameraListener.onCameraChangeFinish(position);
        });
    }

    public void getMapScreenShot(OnMapScreenShotListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        main.post(() -> {
            listener.onMapScreenShot(bitmap);
            listener.onMapScreenShot(bitmap, 1);
        });
    }
}
