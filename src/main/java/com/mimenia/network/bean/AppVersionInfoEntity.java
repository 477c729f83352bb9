package com.mimenia.network.bean;

// Reply of getAppVersionInfo. No caller reads a field of it yet.
public class AppVersionInfoEntity {
}
