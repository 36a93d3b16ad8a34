/*
 * Stand-in for XPopupExt (com.lxj.xpopupext), which no registry here serves: province, city and
 * area wheels over the small list in city.json (beside this class on the class path); each turn
 * reports onCityChange, confirm reports onCityConfirm.
 */
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.CityPickerListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class CityPickerPopup extends BottomPopupView {
    private CityPickerListener listener;
    private JSONArray provinces;
    private NumberPicker provinceWheel, cityWheel, areaWheel;

    public CityPickerPopup(Context context) {
        super(context);
    }

    public CityPickerPopup setCityPickerListener(CityPickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected View createImplView() {
        try (InputStream in = CityPickerPopup.class.getResourceAsStream("city.json")) {
            provinces = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("city.json", e);
        }
        provinceWheel = new NumberPicker(getContext());
        cityWheel = new NumberPicker(getContext());
        areaWheel = new NumberPicker(getContext());
        Wheels.fill(provinceWheel, names(provinces, "name"), 0);
        fillCities();
        provinceWheel.setOnValueChangedListener((wheel, oldValue, newValue) -> {
            fillCities();
            listener.onCityChange(province(), city(), area());
        });
        cityWheel.setOnValueChangedListener((wheel, oldValue, newValue) -> {
            fillAreas();
            listener.onCityChange(province(), city(), area());
        });
        areaWheel.setOnValueChangedListener((wheel, oldValue, newValue) -> listener.onCityChange(province(), city(), area()));
        return Wheels.frame(this, () -> listener.onCityConfirm(province(), city(), area(), this),
                provinceWheel, cityWheel, areaWheel);
    }

    private JSONArray cities() {
        return provinces.optJSONObject(provinceWheel.getValue()).optJSONArray("city");
    }

    private JSONArray areas() {
        return cities().optJSONObject(cityWheel.getValue()).optJSONArray("area");
    }

    private void fillCities() {
        Wheels.fill(cityWheel, names(cities(), "name"), 0);
        fillAreas();
    }

    private void fillAreas() {
        Wheels.fill(areaWheel, names(areas(), null), 0);
    }

    private String province() {
        return provinces.optJSONObject(provinceWheel.getValue()).optString("name");
    }

    private String city() {
        return cities().optJSONObject(cityWheel.getValue()).optString("name");
    }

    private String area() {
        return areas().optString(areaWheel.getValue());
    }

    /** The strings of the array, or the key of each object in it. */
    private static String[] names(JSONArray array, String key) {
        String[] names = new String[array.length()];
        for (int i = 0; i < names.length; i++) {
            JSONObject item = array.optJSONObject(i);
            names[i] = key == null ? array.optString(i) : item.optString(key);
        }
        return names;
    }
}
