/*
 * Stand-in for AMap location (com.amap.api.location.AMapLocationListener): receives the fixes of
 * the stand-in AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
