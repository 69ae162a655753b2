// Stand-in for the Baidu map SDK's BaiduMap: keeps the map status and overlays of a MapView (draws nothing).
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    MapStatus mapStatus;
    final List<MarkerOptions> overlays = new ArrayList<MarkerOptions>();

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }

    public void clear() {
        overlays.clear();
    }

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
    }
}
