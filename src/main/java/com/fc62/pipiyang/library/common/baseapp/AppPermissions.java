package com.fc62.pipiyang.library.common.baseapp;

/**
 * 权限申请使用的请求码
 */

public class AppPermissions {

    // 写入外部存储权限
    public  static final int WRITE_EXTERNAL_STORAGE = 1 ;
    // 手机拍照
    public  static final int  CAMERA = 2;
    // 读取手机状态
    public  static final int READ_PHONE_STATE = 3;
}
