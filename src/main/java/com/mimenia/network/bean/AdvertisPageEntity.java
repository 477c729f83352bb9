package com.mimenia.network.bean;

// Reply of getAdvertisingPage. The app reads no field of it; the splash uses AdvertrisPageV2Entity.
public class AdvertisPageEntity {
}
