// Stand-in for the push registration service: no network, only a log line.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushManager {

    /** 注册推送：只记录本设备已注册 */
    public static void registerPush(Context context) {
        Log.i("XGPushManager", "device registered for push: " + context.getPackageName());
    }
}
