/*
 * Returns a device identifier: the telephony device ID, or the Settings.Secure ANDROID_ID when the
 * telephony ID is null.
 */
package com.fc62.pipiyang.library.common.commonutils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 *
 * 手机信息等
 */

public class PhoneUtil {

    /**
     * 获取本机ID
     *
     * @param context
     * @return
     */
    public static String getID(Context context) {
        TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String szImei = TelephonyMgr.getDeviceId();
        // Only null triggers the fallback; an empty telephony ID is returned unchanged.
        if (szImei == null) {
            szImei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return szImei;
    }
}
