/*
 * Carries the details of one OSS upload: its credentials, endpoint, region, bucket and object
 * name. The class has no constructor or setters, so its fields are only ever read, through the
 * getters.
 */
package com.lp.translate.model;

/**
 * Upload credentials and target of an OSS object.
 */
public class OssBean {
    private String id;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endpoint;
    private String region;
    private String bucketName;
    private String objectName;
    private String url;

    /**
     * Each getter returns its field unchanged, which is null for any value that was never filled
     * in.
     */
    public String getId() {
        return id;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getRegion() {
        return region;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getUrl() {
        return url;
    }
}
