package com.mimenia.network.utils;

import android.content.Context;
import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * One location fix through the AMap location SDK. The result gets the fix, or null when the SDK
 * reports an error (no permission, no network, no provider).
 */
public class LocationUtils {

    public interface LocationResult {
        void gotLocation(Location location);
    }

    public void getLocation(Context context, LocationResult result) {
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            client.stopLocation();
            client.onDestroy();
            result.gotLocation(location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS ? location : null);
        });
        client.startLocation();
    }
}
