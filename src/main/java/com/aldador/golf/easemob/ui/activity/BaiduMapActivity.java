/*
 * Screen that asks the location client for the device position, shows it on the map and lets the
 * user send it back to the caller. Some state is static (context, lastLocation, mapView) so the
 * separate listener and receiver classes can reach the current screen. onDestroy clears the static
 * screen references only while they still point to this instance. A progress dialog is shown while
 * the position is found, and cancelling it goes to MapCancelListener.
 */
package com.aldador.golf.easemob.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.aldador.golf.R;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows my position on the map with one marker. "Send" returns it to the caller as the result
 * extras "latitude", "longitude" (double) and "address".
 */
public class BaiduMapActivity extends Activity {
    /**
     * Static so MapLocationListener and the other helper classes can reach the live screen; a new
     * instance overwrites it in onCreate.
     */
    static Context context;
    static BDLocation lastLocation;
    static MapView mapView;
    ProgressDialog progressDialog;
    Button locateButton;
    List markers = new ArrayList();
    LocationClient locationClient;
    private MapErrorReceiver errorReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // A fix equal to the last one is not drawn, so each opening starts without one.
        lastLocation = null;
        setContentView(R.layout.em_activity_baidumap);
        mapView = (MapView) findViewById(R.id.bmapView);
        locateButton = (Button) findViewById(R.id.btn_location_send);
        // Starts disabled because sendLocation reads lastLocation, which is null at this point.
        locateButton.setEnabled(false);

        IntentFilter filter = new IntentFilter("permission check error");
        filter.addAction("network error");
        errorReceiver = new MapErrorReceiver(this);
        // Paired with unregisterReceiver in onDestroy; the receiver listens for the two actions
        // added above.
        registerReceiver(errorReceiver, filter);

        progressDialog = new ProgressDialog(this);
        // Touching outside does not dismiss the dialog; the back key cancels it, which goes to
        // MapCancelListener.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.Making_sure_your_location));
        progressDialog.setOnCancelListener(new MapCancelListener(this));
        progressDialog.show();

        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new MapLocationListener(this));
        locationClient.start();
    }

    /** The "send" button. */
    public void sendLocation(View view) {
        Intent intent = new Intent();
        // Requires lastLocation to be set; while it is still null, this line throws
        // NullPointerException.
        intent.putExtra("latitude", lastLocation.getLatitude());
        intent.putExtra("longitude", lastLocation.getLongitude());
        intent.putExtra("address", lastLocation.getAddrStr());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stopping the client first ends location callbacks before the map view is destroyed.
        locationClient.stop();
        ((MapView) findViewById(R.id.bmapView)).onDestroy();
        // A newer instance may already have replaced the static references in its own onCreate;
        // clearing them only when they are ours keeps that one working.
        if (context == this) {
            context = null;
            mapView = null;
        }
        unregisterReceiver(errorReceiver);
        // Dismissing a dialog that is still showing avoids a leaked window when the activity goes
        // away.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
