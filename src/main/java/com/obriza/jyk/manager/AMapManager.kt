package com.obriza.jyk.manager

import android.content.Context
import android.location.LocationManager
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.ixsazo.commonlib.base.BaseApplication

/**
 * 高德定位和逆地理编码
 * One location client for the whole app; each fix goes to every listener added.
 */
class AMapManager private constructor() {

    companion object {
        private val manager by lazy { AMapManager() }

        fun getInstance(): AMapManager = manager

        /**
         * GPS 是否打开
         */
        fun isGpsEnabled(context: Context): Boolean {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
    }

    private val listeners = mutableListOf<AMapLocationListener>()

    // Created on the first start; the application context outlives every screen.
    private val client by lazy {
        AMapLocationClient(BaseApplication.application).apply {
            // A copy, since listeners remove themselves inside the callback.
            setLocationListener { location -> listeners.toList().forEach { it.onLocationChanged(location) } }
        }
    }

    fun startLocation() {
        client.startLocation()
    }

    fun stopLocation() {
        client.stopLocation()
    }

    fun addLocationListener(listener: AMapLocationListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeLocationListener(listener: AMapLocationListener) {
        listeners.remove(listener)
    }

    /**
     * 逆地理编码：radius 米以内的 POI，结果回调到 listener
     */
    fun reverseGeocode(context: Context, point: LatLonPoint, radius: Int, listener: GeocodeSearch.OnGeocodeSearchListener) {
        val search = GeocodeSearch(context)
        search.setOnGeocodeSearchListener(listener)
        search.getFromLocationAsyn(RegeocodeQuery(point, radius.toFloat(), GeocodeSearch.AMAP))
    }
}
