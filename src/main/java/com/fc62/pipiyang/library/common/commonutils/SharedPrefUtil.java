/*
 * Wraps one private SharedPreferences file named "config", which is opened lazily from the
 * application instance on first use. Each public method checks the shared field and initializes it
 * if needed, so callers need no setup call. The application instance must exist first, though.
 * Typed getters and setters map directly onto SharedPreferences. Objects and string lists are
 * stored as Gson JSON strings, so they must be read back with getObj or getList.
 */
package com.fc62.pipiyang.library.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fc62.pipiyang.app.AppApplication;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SharedPrefUtil {

    public static final String DIQU1_SUBJECT = "subject";
    private static final String SHAREDPREFERENCES_NAME = "config";
    /**
     * Null until the first method call, then shared by every method for the rest of the process.
     */
    private static SharedPreferences sp = null;

    public static void putString(String key, String values) {
        if (sp == null) initSharedPref();
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following get sees the new value.
        sp.edit().putString(key, values).apply();
    }

    public static String getString(String key, String defValue) {
        if (sp == null) initSharedPref();
        return sp.getString(key, defValue);
    }

    public static void putInt(String key, int values) {
        if (sp == null) initSharedPref();
        sp.edit().putInt(key, values).apply();
    }

    public static int getInt(String key, int defValue) {
        if (sp == null) initSharedPref();
        return sp.getInt(key, defValue);
    }

    public static void putLong(String key, long values) {
        if (sp == null) initSharedPref();
        sp.edit().putLong(key, values).apply();
    }

    public static long getLong(String key, long defValue) {
        if (sp == null) initSharedPref();
        return sp.getLong(key, defValue);
    }

    public static void putFloat(String key, float values) {
        if (sp == null) initSharedPref();
        sp.edit().putFloat(key, values).apply();
    }

    public static float getFloat(String key, float defValue) {
        if (sp == null) initSharedPref();
        return sp.getFloat(key, defValue);
    }

    public static void putBoolean(String key, boolean values) {
        if (sp == null) initSharedPref();
        sp.edit().putBoolean(key, values).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        if (sp == null) initSharedPref();
        return sp.getBoolean(key, defValue);
    }

    public static void clear() {
        if (sp == null) initSharedPref();
        sp.edit().clear().apply();
    }

    public static void remove(String key) {
        if (sp == null) initSharedPref();
        sp.edit().remove(key).apply();
    }

    public static boolean contains(String key) {
        if (sp == null) initSharedPref();
        return sp.contains(key);
    }

    /**
     * 保存对象obj
     *
     * @param key
     * @param object
     */
    public static void putObj(String key, Object object) {
        if (sp == null) initSharedPref();
        String result = new Gson().toJson(object);
        // The JSON text is stored as an ordinary string, so getString on the same key returns the
        // raw JSON.
        putString(key, result);
    }

    /**
     * 获取对象obj
     *
     * @param key
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> T getObj(String key, Class<T> tClass) {
        if (sp == null) initSharedPref();
        T object = null;
        // A missing key gives null, and null or empty text skips parsing, so the method returns
        // null.
        String json = sp.getString(key, null);
        if (!TextUtils.isEmpty(json)) {
            // The stored text must be JSON that fits tClass, as putObj writes it.
            object = new Gson().fromJson(json, tClass);
        }
        return object;
    }

    public static void putList(String key, List<String> list) {
        if (sp == null) initSharedPref();
        String s = new Gson().toJson(list);
        putString(key, s);
    }

    public static List<String> getList(String key) {
        if (sp == null) initSharedPref();

        List<String> hisList ;
        // Defaulting to "" makes a missing key and an empty stored string both yield a new empty
        // list.
        String historyLogin = getString(key, "");
        if (historyLogin == null || historyLogin.length() < 1) {
            hisList = new ArrayList<>();
        } else {
            // A non-empty value is parsed as a JSON array of strings, the format putList writes.
            hisList = JsonUtil.jsonToArrayList(historyLogin, String.class);
        }
        return  hisList;
    }

    private static void initSharedPref() {
        // AppApplication.getInstance() must return a live instance before any method here is first
        // called.
        sp = AppApplication.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }

}
