package com.fc62.pipiyang.app;

import com.fc62.pipiyang.bean.DropdownClassificationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局常量
 */
public class AppConstant {

    // 接口令牌，随问答接口一起发送
    public static final String TOKEN = "5f2b7c0e9a1d4e38";

    // 离线时间单位：一天(毫秒)，outlineTime * 30 为离线使用的期限
    public static final long outlineTime = 24 * 60 * 60 * 1000L;

    // 发帖分类，启动页加载
    public static List<DropdownClassificationBean.ListdataBean> ListDatas = new ArrayList<>();
}
