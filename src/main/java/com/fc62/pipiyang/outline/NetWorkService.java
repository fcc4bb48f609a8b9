/*
 * Started service that saves the current time under "TokenTime" whenever the device is online,
 * once for each start command and again on each connectivity change broadcast. The receiver is
 * registered in onCreate and removed in onDestroy, so it lives exactly as long as the service.
 */
package com.fc62.pipiyang.outline;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.fc62.pipiyang.library.common.commonutils.NetWorkUtils;
import com.fc62.pipiyang.library.common.commonutils.SharedPrefUtil;

/**
 * 联网时记录最后在线时间 "TokenTime"，MainActivity 据此判断离线期限
 */
public class NetWorkService extends Service {

    /**
     * Fires on every connectivity change, including loss of the network; recordOnlineTime checks
     * the state, so only online moments are saved.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            recordOnlineTime();
        }
    };

    public static void startService(Context context) {
        context.startService(new Intent(context, NetWorkService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, so recording
        // resumes; the intent is not used, so a null one on restart does no harm.
        recordOnlineTime();
        return START_STICKY;
    }

    private void recordOnlineTime() {
        if (NetWorkUtils.isNetConnected(this)) {
            // Overwrites the earlier value, so the stored time is the last moment seen online, in
            // milliseconds since the epoch.
            SharedPrefUtil.putLong("TokenTime", System.currentTimeMillis());
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
