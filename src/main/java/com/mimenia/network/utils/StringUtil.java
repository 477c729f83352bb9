package com.mimenia.network.utils;

import java.util.UUID;

/**
 * 获取字符串工具类
 */
public class StringUtil {

    /**
     * 生成UUID key
     * @return string
     */
    public static String getEventKey() {
        // Random UUID string, 36 characters, different every call.
        return UUID.randomUUID().toString();
    }
}
