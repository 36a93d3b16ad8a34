/*
 * Binds the location picker layout, a RelativeLayout root with a map view, a centre image, a
 * relocate button, a results list, a search bar, a workplace row and text, a target view and a
 * nested title bar binding. inflate builds the tree from activity_select_lat_lng and passes it to
 * bind, which checks nine ids in order and throws for the first one missing. One field,
 * latLngContainter, is not looked up at all but is the root itself.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.obriza.jyk.R;

public final class ActivitySelectLatLngBinding implements ViewBinding {
    /**
     * Root of the tree; the same object is also stored in latLngContainter.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView centerImage;

    @NonNull
    public final ImageButton ibRelocate;

    /**
     * Holds the same object as rootView, so getRoot and this field both return it.
     */
    @NonNull
    public final RelativeLayout latLngContainter;

    /**
     * Map view from the AMap SDK, bound from the id mapView.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout searchLayout;

    /**
     * Typed as plain View, so any view class under the targetImage id is accepted.
     */
    @NonNull
    public final View targetImage;

    @NonNull
    public final LayoutTitleWhiteBinding titleLayout;

    @NonNull
    public final TextView tvWorkplace;

    @NonNull
    public final LinearLayout workPlaceLayout;

    /**
     * Private; bind is the only caller, after every lookup has succeeded.
     */
    private ActivitySelectLatLngBinding(@NonNull RelativeLayout rootView, @NonNull ImageView centerImage,
            @NonNull ImageButton ibRelocate, @NonNull RelativeLayout latLngContainter, @NonNull MapView mapView,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchLayout, @NonNull View targetImage,
            @NonNull LayoutTitleWhiteBinding titleLayout, @NonNull TextView tvWorkplace,
            @NonNull LinearLayout workPlaceLayout) {
        this.rootView = rootView;
        this.centerImage = centerImage;
        this.ibRelocate = ibRelocate;
        this.latLngContainter = latLngContainter;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
        this.searchLayout = searchLayout;
        this.targetImage = targetImage;
        this.titleLayout = titleLayout;
        this.tvWorkplace = tvWorkplace;
        this.workPlaceLayout = workPlaceLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectLatLngBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectLatLngBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attached by the inflater; the explicit addView below does that when asked.
        View root = inflater.inflate(R.layout.activity_select_lat_lng, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectLatLngBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the error path can report which id was missing.
        int id;
        missingId: {
            id = R.id.centerImage;
            ImageView centerImage = rootView.findViewById(id);
            if (centerImage == null) {
                break missingId;
            }

            id = R.id.ib_relocate;
            ImageButton ibRelocate = rootView.findViewById(id);
            if (ibRelocate == null) {
                break missingId;
            }

            // No lookup here: the root itself is the container, so its cast runs before any id is
            // checked, and a root that is not a RelativeLayout throws a ClassCastException at this
            // line.
            RelativeLayout latLngContainter = (RelativeLayout) rootView;

            id = R.id.mapView;
            MapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            LinearLayout searchLayout = rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.targetImage;
            View targetImage = rootView.findViewById(id);
            if (targetImage == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            // The title bar view is wrapped in its own binding as soon as it is found.
            LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

            id = R.id.tv_workplace;
            TextView tvWorkplace = rootView.findViewById(id);
            if (tvWorkplace == null) {
                break missingId;
            }

            id = R.id.workPlaceLayout;
            LinearLayout workPlaceLayout = rootView.findViewById(id);
            if (workPlaceLayout == null) {
                break missingId;
            }

            // rootView is passed both as the root and, through latLngContainter, as the container,
            // so both fields refer to one view.
            return new ActivitySelectLatLngBinding((RelativeLayout) rootView, centerImage, ibRelocate,
                    latLngContainter, mapView, recyclerView, searchLayout, targetImage, binding_titleLayout,
                    tvWorkplace, workPlaceLayout);
        }
        // Reached only after a break; getResourceName gives the full name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
