package com.mimenia.network.ossUtils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.mimenia.network.bean.OssToken;

/** Upload helpers for the OSS storage whose temporary credentials the server hands out. */
public class OssUtils {

    /** A client for the endpoint and STS credentials of ossToken. */
    public static OSSClient getOssClient(OssToken ossToken, Context context) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                ossToken.getAccessKeyId(), ossToken.getAccessKeySecret(), ossToken.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        return new OSSClient(context.getApplicationContext(), ossToken.getEndPoint(), credentialProvider, conf);
    }

    /** The extension of a file path with its dot, e.g. ".jpg"; "" when there is none. */
    public static String getFormatName(String path) {
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        return dot > slash ? path.substring(dot) : "";
    }
}
