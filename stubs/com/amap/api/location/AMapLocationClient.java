// Stand-in (stubs/) for the AMap location client: the position comes from system properties amap.latitude, amap.longitude, amap.province, amap.city (default: central Beijing), delivered on the main looper; no network.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    static final double DEFAULT_LATITUDE = 39.909187;
    static final double DEFAULT_LONGITUDE = 116.397451;
    static final String DEFAULT_PROVINCE = "北京市";
    static final String DEFAULT_CITY = "北京市";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, Math.max(option.getInterval(), 1000));
            }
            AMapLocationListener l = listener;
            if (l != null) {
                l.onLocationChanged(fromSettings());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    /** Delivers a fix (once, or every interval until stopLocation); a start while started changes nothing. */
    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    /** The fix the settings describe; a setting that is not a number gives a failed fix at 0,0. */
    static AMapLocation fromSettings() {
        AMapLocation loc = new AMapLocation("lbs");
        loc.setTime(System.currentTimeMillis());
        try {
            double lat = Double.parseDouble(System.getProperty("amap.latitude", String.valueOf(DEFAULT_LATITUDE)));
            double lng = Double.parseDouble(System.getProperty("amap.longitude", String.valueOf(DEFAULT_LONGITUDE)));
            loc.setLatitude(lat);
            loc.setLongitude(lng);
            loc.setProvince(System.getProperty("amap.province", DEFAULT_PROVINCE));
            loc.setCity(System.getProperty("amap.city", DEFAULT_CITY));
        } catch (NumberFormatException e) {
            loc.setError(AMapLocation.ERROR_CODE_UNKNOWN, "amap.latitude/amap.longitude is not a number");
        }
        return loc;
    }
}
