/*
 * Handles Baidu location fixes for BaiduMapActivity. Each non-null fix re-enables the locate
 * button and closes the progress dialog. When the fix differs from the static lastLocation, it
 * recentres the shared map, replaces every overlay with a single marker and stops the activity's
 * location client.
 */
package com.aldador.golf.easemob.ui.activity;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.aldador.golf.R;

public class MapLocationListener implements BDLocationListener {
	final BaiduMapActivity mapActivity;

	public void onReceivePoi(BDLocation arg0) {
	}

	public MapLocationListener(BaiduMapActivity activity) {
		mapActivity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null)
			return;
		Log.d("map", "On location change received:" + location);
		Log.d("map", "addr:" + location.getAddrStr());
		// These UI resets happen for every non-null fix, including one at the same position.
		mapActivity.locateButton.setEnabled(true);
		if (mapActivity.progressDialog != null) {
			mapActivity.progressDialog.dismiss();
		}
	    // Coordinates are compared with exact double equality, so any change in either value
	    // counts as a new location.
	    if (BaiduMapActivity.lastLocation == null
	      || BaiduMapActivity.lastLocation.getLatitude() != location.getLatitude()
	      || BaiduMapActivity.lastLocation.getLongitude() != location.getLongitude()) {
	     BaiduMapActivity.lastLocation = location;
	     mapActivity.markers.clear();
	     LatLng llStart = new LatLng(BaiduMapActivity.lastLocation.getLatitude(), BaiduMapActivity.lastLocation.getLongitude());
	     // 当前经纬度
	     LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
	     // The map is centred on the new fix at zoom level 14.
	     MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(14).build());
	     BaiduMapActivity.mapView.getMap().setMapStatus(msu);
	     BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_launcher);
	     MarkerOptions options = new MarkerOptions().position(latLng).icon(bitmap);
	     // 清除所有图层
	     BaiduMapActivity.mapView.getMap().clear();
	     // 添加普通图层
	     BaiduMapActivity.mapView.getMap().addOverlay(options);
	     // Stopping the client means no further fixes arrive until the activity starts it again.
	     mapActivity.locationClient.stop();
	    } else {
	     Log.d("map", "same location, skip refresh");
	    }
	}

}
