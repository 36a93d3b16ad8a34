/*
 * Stand-in for AMap search (com.amap.api.services.poisearch.PoiSearch), which asks the map
 * company's servers: keyword search over the stand-in places (see Places). A place matches when
 * the keyword is in its name or address and it lies in the query's city (any city when empty);
 * matches come nearest to the device's position first, a page at a time (page 0 and 1 are both
 * the first). The result comes on the main thread with code 1000.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /** ctgr: a category, which the stand-in does not look at. */
        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Places.Place here = Places.here();
        ArrayList<PoiItem> matches = new ArrayList<>();
        for (Places.Place p : Places.byDistance(here.latitude, here.longitude)) {
            if (p.matches(query.keyword) && p.inCity(query.city)) matches.add(p.toPoiItem());
        }
        int from = Math.min(matches.size(), (Math.max(query.pageNum, 1) - 1) * query.pageSize);
        PoiResult result = new PoiResult(
                new ArrayList<>(matches.subList(from, Math.min(matches.size(), from + query.pageSize))));
        OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
