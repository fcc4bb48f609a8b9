/*
 * Loads images into image views through Glide in two ways. The first loads a network or local
 * address with full disk caching and a cross-fade. The second loads a drawable resource,
 * center-crops it and shows it as a circle.
 */
package com.fc62.pipiyang.library.common.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.fc62.pipiyang.library.common.commonwidget.ImageUtil;

/**
 * 图片加载（Glide）
 */
public class ImageLoaderUtils {

    /**
     * 加载网络或本地图片；地址为空时清掉 view 上原有的图片
     */
    public static void display(Context context, ImageView imageView, String url) {
        // An empty or null address clears the view instead of loading.
        if (TextUtils.isEmpty(url)) {
            // Cancels any pending load for this view first, so a late result cannot overwrite the
            // cleared view, as happens when list rows are reused.
            Glide.clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        // The address goes through ImageUtil.getImageUrl before loading; ALL keeps both the source
        // and the resized result in the disk cache.
        Glide.with(context).load(ImageUtil.getImageUrl(url))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(imageView);
    }

    /**
     * 加载资源图片并裁成圆形
     */
    public static void displayRound(Context context, final ImageView imageView, int resId) {
        Glide.with(context).load(resId).asBitmap().centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource wraps the decoded bitmap in a circular drawable
                        // instead of setting the square bitmap directly.
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        drawable.setCircular(true);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }
}
