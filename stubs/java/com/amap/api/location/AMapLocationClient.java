package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's AMapLocationClient (the device's location service, not
 * rebuilt). The device's position is set by the system properties amap.lat and amap.lng (with
 * amap.city, amap.district, amap.address); unset, each fix is errorCode 12 with no position.
 * A fix is posted on the main thread after startLocation(), then again after each interval
 * unless the option asks for one fix only. Properties are read at each fix.
 */
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            AMapLocationListener current = listener;
            if (!option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
            if (current != null) {
                current.onLocationChanged(read());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        handler.removeCallbacks(fix);
        listener = null;
    }

    private static AMapLocation read() {
        String lat = System.getProperty("amap.lat");
        String lng = System.getProperty("amap.lng");
        if (lat == null || lng == null) {
            return new AMapLocation(12, "no position: amap.lat/amap.lng unset");
        }
        return new AMapLocation(Double.parseDouble(lat), Double.parseDouble(lng),
                System.getProperty("amap.city"), System.getProperty("amap.district"),
                System.getProperty("amap.address"));
    }
}
