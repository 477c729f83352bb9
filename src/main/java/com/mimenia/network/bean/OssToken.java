/*
 * Read-only bundle of six storage access strings: key id, key secret, security token, bucket name,
 * endpoint and prefix. Each is returned unchanged; none is validated or combined here.
 */
package com.mimenia.network.bean;

public class OssToken {
    private String accessKeyId;
    private String accessKeySecret;
    private String bucketName;
    private String endPoint;
    private String prefix;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
