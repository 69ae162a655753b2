/*
 * Holds a BaiduMapActivity reference and receives Baidu notify callbacks, but onNotify ignores
 * them.
 */
package com.aldador.golf.easemob.ui.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDNotifyListener;

public class MapNotifyListener extends BDNotifyListener {
	final BaiduMapActivity mapActivity;

	public MapNotifyListener(BaiduMapActivity activity) {
		mapActivity = activity;
	}

	public void onNotify(BDLocation bdlocation, float f) {
	}
}
