/*
 * Stand-in for AMap location (com.amap.api.location.AMapLocation): a fix with its region and
 * address, as the stand-in AMapLocationClient reports it.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    String province, city, district, address;

    AMapLocation(String provider) {
        super(provider);
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    /** 0: a good fix. The stand-in device always has one. */
    public int getErrorCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "AMapLocation{latitude=" + getLatitude() + ", longitude=" + getLongitude() + ", province=" + province
                + ", city=" + city + ", district=" + district + ", address=" + address + ", errorCode=0}";
    }
}
