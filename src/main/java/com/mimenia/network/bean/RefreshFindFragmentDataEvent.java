package com.mimenia.network.bean;

/**
 * 描述：刷新发现页面的数据
 */

public class RefreshFindFragmentDataEvent {
}
