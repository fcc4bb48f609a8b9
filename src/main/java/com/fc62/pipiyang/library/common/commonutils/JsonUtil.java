/*
 * Parses a JSON array string into an ArrayList of the given element class using Gson.
 */
package com.fc62.pipiyang.library.common.commonutils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Json 转换
 */
public class JsonUtil {

    /**
     * json 数组转成指定类型的列表
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        // getParameterized builds the type ArrayList<clazz> at runtime, which a plain class
        // literal cannot carry because of erasure.
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }
}
