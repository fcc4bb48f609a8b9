/*
 * Parsed by Gson from user/login and saved whole through SharedPrefUtil; it has getters only, so
 * the fields keep their parsed values.
 */
package com.fc62.pipiyang.bean;

/**
 * 登录用户；app_code 是账号绑定的设备标识
 */
public class LoginBean {
    private String uid;
    private String mobile;
    private String app_code;

    public String getUid() {
        return uid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getApp_code() {
        return app_code;
    }
}
