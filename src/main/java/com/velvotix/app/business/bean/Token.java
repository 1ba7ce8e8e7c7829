/*
 * Holds the three parts of one temporary OSS credential, which an upload uses together. Only
 * getters exist, so a new token replaces the whole object.
 */
package com.velvotix.app.business.bean;

/**
 * Temporary OSS credentials from token/oss_sts.
 */
public class Token extends Entity {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
