package com.mimenia.network.homepage;

/**
 * Carries the area (province or city name) that was located or picked.
 */
public class LocationSuccessEvent {

    private final String province;

    public LocationSuccessEvent(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }
}
