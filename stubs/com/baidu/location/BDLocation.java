// Stand-in for the Baidu location SDK's BDLocation: one position fix.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String address;

    /**
     * Package-private here, while the SDK's BDLocation has a public constructor and setters.
     */
    BDLocation(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return address;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude + " " + address;
    }
}
