/*
 * Location listener that logs each fix and stores it as a longitude,latitude string in
 * ActivityMyGameSelectGround.defaultLocation; for example 121.5 and 31.2 become 121.5,31.2, and
 * each later fix overwrites the last.
 */
package common.net.tool;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.aldador.golf.ui.activity.ActivityMyGameSelectGround;

class LocationReceiver implements BDLocationListener
{
	final LocationService locationSource;
	
	LocationReceiver(LocationService locationSource)
	{
		this.locationSource = locationSource;
	}
	
	@Override
	public void onReceiveLocation(BDLocation bdLocation)
	{
		double longitude = bdLocation.getLongitude();
		double latitude = bdLocation.getLatitude();
		
		CommonUtils.logE("longitude =  " + longitude);
		CommonUtils.logE("latitude =  " + latitude);
		
		ActivityMyGameSelectGround.defaultLocation = longitude + "," + latitude;
	}
}
