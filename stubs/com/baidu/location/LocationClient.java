// Stand-in for the Baidu location SDK's LocationClient: reports the position set in the system property "baidu.location" ("lat,lng" or "lat,lng,address"), else a fixed default.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final double DEFAULT_LATITUDE = 39.9087;
    private static final double DEFAULT_LONGITUDE = 116.3975;
    private static final String DEFAULT_ADDRESS = "北京市东城区";

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /** Starts locating; the first fix follows on the main thread. */
    public void start() {
        started = true;
        requestLocation();
    }

    /** Stops locating; fixes not yet delivered are dropped. */
    public void stop() {
        started = false;
    }

    /** Asks for one more fix while started. */
    public void requestLocation() {
        if (started) {
            handler.post(new FixDelivery());
        }
    }

    private static BDLocation currentLocation() {
        String setting = System.getProperty("baidu.location");
        if (setting == null || setting.trim().length() == 0) {
            return new BDLocation(DEFAULT_LATITUDE, DEFAULT_LONGITUDE, DEFAULT_ADDRESS);
        }
        String[] parts = setting.split(",", 3);
        return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                parts.length > 2 ? parts[2].trim() : null);
    }

    private class FixDelivery implements Runnable {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    }
}
