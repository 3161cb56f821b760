/*
 * Asks the system only for those permissions in a fixed set that are not yet granted. The request
 * code the caller later sees in onRequestPermissionsResult is 101 for the map set, 102 for the
 * camera, or the caller's own code for storage.
 */
package com.lf.tempcore.tempModule.tempUtils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请（异步，结果回到 Activity.onRequestPermissionsResult）
 */
public class TempPermissionUtil {
    private static final int REQUEST_AMAP = 101;
    private static final int REQUEST_CAMERA = 102;

    /**
     * 地图定位需要的权限：位置、手机状态、存储
     */
    public static void requestAmapPermission(Activity activity) {
        request(activity, REQUEST_AMAP,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * @return 已有相机权限时为 true，否则申请并返回 false
     */
    public static boolean checkCameraPermission(Activity activity) {
        // Example: with CAMERA already granted, request returns false and this returns true;
        // otherwise the system dialog is started and false is returned, leaving the outcome to the
        // result callback.
        return !request(activity, REQUEST_CAMERA, Manifest.permission.CAMERA);
    }

    public static void requestWriteAndReadPermissionGroup(Activity activity, int requestCode) {
        request(activity, requestCode,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 只申请尚未授予的权限；有申请时返回 true
     */
    private static boolean request(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When everything is already granted no request is made, so no onRequestPermissionsResult
        // call follows.
        if (missing.isEmpty()) return false;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
        return true;
    }
}
