// Stand-in for the imgsel picture picker's options: only what this app calls.
package com.yuyh.library.imgsel;

/** 图片选择器的设置，由 Builder 生成 */
public class ImgSelConfig {

    public final ImageLoader loader;
    public final boolean multiSelect;
    public final int btnBgColor;
    public final int titleBgColor;
    public final int statusBarColor;
    public final int backResId;
    public final String title;
    public final boolean needCamera;
    public final int maxNum;

    private ImgSelConfig(Builder b) {
        loader = b.loader;
        multiSelect = b.multiSelect;
        btnBgColor = b.btnBgColor;
        titleBgColor = b.titleBgColor;
        statusBarColor = b.statusBarColor;
        backResId = b.backResId;
        title = b.title;
        needCamera = b.needCamera;
        maxNum = b.maxNum;
    }

    public static class Builder {
        private final ImageLoader loader;
        private boolean multiSelect;
        private int btnBgColor;
        private int titleBgColor;
        private int statusBarColor;
        private int backResId;
        private String title;
        private boolean needCamera;
        /**
         * In the library's Builder, multiSelect and needCamera both start true. Here they start
         * false.
         */
        private int maxNum = 9;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder btnBgColor(int color) {
            btnBgColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder statusBarColor(int color) {
            statusBarColor = color;
            return this;
        }

        public Builder backResId(int resId) {
            backResId = resId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
