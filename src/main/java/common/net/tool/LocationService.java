/*
 * Creates a location client whose results go to a LocationReceiver holding this service;
 * startLocation starts it and asks for a fix.
 */
package common.net.tool;

import android.content.Context;

import com.baidu.location.LocationClient;

/**
 * 定位服务：把定位结果交给 LocationReceiver
 */
public class LocationService {

	private final LocationClient client;

	public LocationService(Context context) {
		client = new LocationClient(context);
		client.registerLocationListener(new LocationReceiver(this));
	}

	public void startLocation() {
		client.start();
		client.requestLocation();
	}
}
