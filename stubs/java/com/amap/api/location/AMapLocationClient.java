/*
 * Stand-in for AMap location (com.amap.api.location.AMapLocationClient), which needs the device's
 * location and the map company's servers. Like the SDK's default continuous mode, startLocation
 * reports a fix on the main thread at once and then every 2 s until stopLocation. The fix is the
 * position the stand-in device reports (see com.amap.api.services.core.Places: the system
 * properties amap.location.latitude, .longitude, .province, .city, .district and .address), with
 * error code 0.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

public class AMapLocationClient {
    private static final long INTERVAL = 2000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            Places.Place here = Places.here();
            AMapLocation location = new AMapLocation("lbs");
            location.setLatitude(here.latitude);
            location.setLongitude(here.longitude);
            location.setTime(System.currentTimeMillis());
            location.province = here.province;
            location.city = here.city;
            location.district = here.district;
            location.address = here.address;
            main.postDelayed(this, INTERVAL);
            if (listener != null) listener.onLocationChanged(location);
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.removeCallbacks(fix);
        main.post(fix);
    }

    public void stopLocation() {
        main.removeCallbacks(fix);
    }
}
