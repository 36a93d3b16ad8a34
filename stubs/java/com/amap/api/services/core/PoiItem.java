/*
 * Stand-in for AMap search (com.amap.api.services.core.PoiItem): a place found by the stand-in
 * search (see Places), Parcelable as in the SDK so it can travel in an Intent.
 */
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a found place; writeToParcel writes its eight fields in one order (id, point, title,
 * snippet, business area, province, city, district), and CREATOR reads them in that same order, so
 * a new field must go into both at the same position.
 */
public class PoiItem implements Parcelable {
    private final String id;
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    private String businessArea;
    private String provinceName;
    private String cityName;
    String adName;

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        this.id = id;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public void setBusinessArea(String businessArea) {
        this.businessArea = businessArea;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }

    @Override
    public String toString() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(point, flags);
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeString(businessArea);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(adName);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            PoiItem item = new PoiItem(in.readString(), in.readParcelable(LatLonPoint.class.getClassLoader()),
                    in.readString(), in.readString());
            item.businessArea = in.readString();
            item.provinceName = in.readString();
            item.cityName = in.readString();
            item.adName = in.readString();
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
