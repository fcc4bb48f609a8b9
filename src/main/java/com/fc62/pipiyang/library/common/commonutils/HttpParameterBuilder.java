/*
 * Collects text parts and file parts into one map of RequestBody values keyed by part name, for a
 * Retrofit @PartMap call. A caller starts with newBuilder, chains addParameter calls, and takes
 * the map from bulider, which returns the same live map held in the field.
 */
package com.fc62.pipiyang.library.common.commonutils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 组装 multipart 请求（Retrofit @PartMap）的参数：文字和图片文件
 */
public class HttpParameterBuilder {

    /**
     * This is a HashMap, so a repeated key replaces the earlier part and the order of parts is not
     * kept.
     */
    private Map<String, RequestBody> params = new HashMap<>();

    public static HttpParameterBuilder newBuilder() {
        return new HttpParameterBuilder();
    }

    /**
     * 文字参数：值为 null 时不加，和 Retrofit 的 @Field 一样
     */
    public HttpParameterBuilder addParameter(String key, String value) {
        if (value != null) {
            params.put(key, RequestBody.create(MediaType.parse("text/plain"), value));
        }
        return this;
    }

    /**
     * 文件参数：键里带上 filename，请求头才会标明这是文件
     */
    public HttpParameterBuilder addParameter(Map<String, File> files) {
        for (Map.Entry<String, File> entry : files.entrySet()) {
            File file = entry.getValue();
            // The filename goes into the key: key avatar with file a.jpg becomes avatar";
            // filename="a.jpg, and Retrofit's quoted name then yields name="avatar";
            // filename="a.jpg" in the part header.
            params.put(entry.getKey() + "\"; filename=\"" + file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
        }
        return this;
    }

    public Map<String, RequestBody> bulider() {
        return params;
    }
}
