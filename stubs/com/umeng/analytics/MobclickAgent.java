// Stand-in for the analytics service: no network, only a log line.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    /** 进程退出前调用：统计服务在此只记一行日志 */
    public static void onKillProcess(Context context) {
        Log.i("MobclickAgent", "onKillProcess " + context.getPackageName());
    }
}
