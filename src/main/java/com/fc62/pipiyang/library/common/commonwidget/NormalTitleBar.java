/*
 * Title bar that inflates a fixed layout and offers setters for the back listener, title text,
 * background color and a text action on the right. Every setter writes straight to the inflated
 * child views, so they can be called at any time after construction.
 */
package com.fc62.pipiyang.library.common.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fc62.pipiyang.R;

/**
 * 通用标题栏：返回、标题、右侧文字
 */
public class NormalTitleBar extends RelativeLayout {

    private RelativeLayout rlCommonTitle;
    private TextView tvBack;
    private TextView tvTitle;
    private TextView tvRight;

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this RelativeLayout; if the layout lacks common_title, tv_back, tv_title
        // or tv_right, the matching setters throw.
        View.inflate(context, R.layout.bar_normal, this);
        rlCommonTitle = findViewById(R.id.common_title);
        tvBack = findViewById(R.id.tv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    public void setOnBackListener(OnClickListener listener) {
        tvBack.setOnClickListener(listener);
    }

    /**
     * 标题栏背景色
     */
    public void setViewColor(int color) {
        // Colors the inner layout, not this outer view, and takes a color int, not a resource id.
        rlCommonTitle.setBackgroundColor(color);
    }

    public void setRightTitleVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden text takes no space.
        tvRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightTitle(String text) {
        tvRight.setText(text);
    }

    public void setOnRightTextListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
