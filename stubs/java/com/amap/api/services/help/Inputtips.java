/*
 * Stand-in for AMap search (com.amap.api.services.help.Inputtips), which asks the map company's
 * servers: input tips over the stand-in places (see Places). A place matches when the keyword is
 * in its name or address, and, with cityLimit, lies in the query's city; tips come nearest to the
 * device's position first, on the main thread with code 1000.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        Places.Place here = Places.here();
        List<Tip> tips = new ArrayList<>();
        for (Places.Place p : Places.byDistance(here.latitude, here.longitude)) {
            if (p.matches(query.keyword) && (!query.getCityLimit() || p.inCity(query.city))) tips.add(new Tip(p));
        }
        InputtipsListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
