/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: asks for the permissions of
 * the named groups ("STORAGE"; any other name is taken as a permission) through a headless fragment
 * of the activity, and calls back onGranted when all are granted, onDenied otherwise.
 */
package com.lxj.xpopup.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class XPermission {
    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private SimpleCallback callback;

    private XPermission(Context context, String... groups) {
        this.context = context;
        for (String group : groups) {
            if (group.equals("STORAGE")) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                permissions.add(group);
            }
        }
    }

    public static XPermission create(Context context, String... groups) {
        return new XPermission(context, groups);
    }

    public XPermission callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "XPermission").commitNow();
        fragment.requestPermissions(denied.toArray(new String[0]), 1);
    }

    public static class RequestFragment extends Fragment {
        SimpleCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) callback.onGranted();
            else callback.onDenied();
        }
    }
}
