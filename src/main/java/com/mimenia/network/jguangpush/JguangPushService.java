package com.mimenia.network.jguangpush;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义JPush服务类
 */

public class JguangPushService extends JCommonService {}
