/*
 * Resolves an image reference: null or empty gives "", and a value containing "http" or naming an
 * existing local file passes through.
 */
package com.fc62.pipiyang.library.common.commonwidget;

import android.text.TextUtils;

import java.io.File;

public class ImageUtil {
    private static String BASE_PHOTO_URL = "";

    public static String getImageUrl(String url) {

        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("http") && !new File(url).isFile()) {
                // Any other value gets BASE_PHOTO_URL prefixed.
                return BASE_PHOTO_URL + url;
            } else {
                return  url;
            }
        } else {
            return  "";
        }
    }
}
