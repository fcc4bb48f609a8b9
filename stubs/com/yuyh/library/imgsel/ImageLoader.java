// Stand-in for the imgsel picture picker's loader hook: only what this app calls.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

/** 选择器用它把图片路径显示到格子里 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
