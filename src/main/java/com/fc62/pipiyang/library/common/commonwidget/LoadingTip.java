/*
 * Overlay that shows a spinner while loading, a message for empty or error, and hides itself when
 * loading finishes. Callers drive it through setLoadingTip with one of the four states, and
 * setTips can change the message text.
 */
package com.fc62.pipiyang.library.common.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fc62.pipiyang.R;

/**
 * 加载提示：加载中显示进度圈，空数据和出错显示文字，加载完成后隐藏
 */
public class LoadingTip extends FrameLayout {

    public enum LoadStatus {
        empty, error, loading, finish
    }

    private ProgressBar progressBar;
    private TextView tvTips;

    public LoadingTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this FrameLayout, so the layout must contain the progress bar and text
        // view with these ids.
        View.inflate(context, R.layout.layout_loading_tip, this);
        progressBar = findViewById(R.id.loading_tip_progress);
        tvTips = findViewById(R.id.loading_tip_text);
    }

    /**
     * Each visible state sets both children explicitly, so states can follow in any order; finish
     * hides only the container and leaves the children as they were until the next visible state
     * resets them. A null status throws at the switch.
     */
    public void setLoadingTip(LoadStatus status) {
        switch (status) {
            case loading:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.GONE);
                break;
            case empty:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(R.string.common_tip_empty);
                break;
            case error:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(R.string.common_tip_error);
                break;
            case finish:
                setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Text set here lasts only until the next empty or error call, which writes back the default
     * string; call it after setLoadingTip to show a custom message.
     */
    public void setTips(String tips) {
        tvTips.setText(tips);
    }
}
