/*
 * Application subclass that records the global instance and the video folder at startup. It keeps
 * the signed-in user and the login-name history in shared preferences through SharedPrefUtil.
 * Logging out removes the user, empties the offline video table, finishes every page tracked by
 * AppManager and opens UserSelectActivity.
 */
package com.fc62.pipiyang.app;

import android.content.Context;
import android.content.Intent;

import com.fc62.pipiyang.bean.LoginBean;
import com.fc62.pipiyang.library.common.baseapp.AppManager;
import com.fc62.pipiyang.library.common.baseapp.BaseApplication;
import com.fc62.pipiyang.library.common.commonutils.FileUtil;
import com.fc62.pipiyang.library.common.commonutils.SharedPrefUtil;
import com.fc62.pipiyang.sql.table.VideoTable;
import com.fc62.pipiyang.ui.activity.UserSelectActivity;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;

/**
 * 应用入口：登录用户、登录历史和视频目录
 */
public class AppApplication extends BaseApplication {

    private static final String LOGIN_USER = "loginUser";
    private static final String HISTORY = "history";

    private static AppApplication instance;

    // 导入视频所在的文件夹
    public static String cacheDir;

    @Override
    public void onCreate() {
        // super.onCreate runs first so that BaseApplication's static context is set before
        // anything else here starts.
        super.onCreate();
        instance = this;
        cacheDir = FileUtil.getVideoData("video");
    }

    public static AppApplication getInstance() {
        return instance;
    }

    /**
     * 未登录时为 null
     */
    public LoginBean getLoginUser() {
        return SharedPrefUtil.getObj(LOGIN_USER, LoginBean.class);
    }

    public void SaveUserInfo(LoginBean bean) {
        SharedPrefUtil.putObj(LOGIN_USER, bean);
    }

    /**
     * 登录名放到历史列表最前面，不重复
     */
    public void savehistory(String name) {
        // Keeps the most recent name first with no duplicates: for [a, b, c], saving c gives [c,
        // a, b] and saving d gives [d, a, b, c]. Nothing trims the list.
        List<String> history = SharedPrefUtil.getList(HISTORY);
        history.remove(name);
        history.add(0, name);
        SharedPrefUtil.putList(HISTORY, history);
    }

    /**
     * remove takes out only the first match, which is the only one, because savehistory never
     * stores duplicates.
     */
    public void removehistory(String name) {
        List<String> history = SharedPrefUtil.getList(HISTORY);
        history.remove(name);
        SharedPrefUtil.putList(HISTORY, history);
    }

    /**
     * 退出登录：忘记用户，清空离线视频表，关闭所有页面后回到选择页
     */
    public void clearLoginUser(Context context) {
        SharedPrefUtil.remove(LOGIN_USER);
        VideoTable.INSTANCE.clearTable(context);
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(context, UserSelectActivity.class);
        // NEW_TASK is needed because context may not be an Activity. The new page starts after
        // finishAllActivity has run, so it is not among the pages being finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 注册推送
     */
    public void initXG() {
        XGPushManager.registerPush(this);
    }
}
