package com.mimenia.network.bean;

// Reply items of getFindFragmentBannerData. No screen reads a field of them yet.
public class FindBannerEntity {
}
