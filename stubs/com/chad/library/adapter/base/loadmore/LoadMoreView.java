// Stand-in for the BaseRecyclerViewAdapterHelper load-more footer: only what this app calls.
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 加载更多的底部行：getLayoutId() 布局里的三个视图按状态只显示一个。
 */
public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    /**
     * This stub uses 3 for STATUS_END. In the library, 3 is STATUS_FAIL and STATUS_END is 4.
     */
    public static final int STATUS_END = 3;

    private int mStatus = STATUS_DEFAULT;

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    /** 默认和加载中都显示加载视图，结束时显示结束视图；不记录失败状态，失败视图一直隐藏 */
    public void showStatus(View footer) {
        // For STATUS_DEFAULT, the library hides all three views.
        footer.findViewById(getLoadingViewId()).setVisibility(mStatus == STATUS_END ? View.GONE : View.VISIBLE);
        footer.findViewById(getLoadFailViewId()).setVisibility(View.GONE);
        footer.findViewById(getLoadEndViewId()).setVisibility(mStatus == STATUS_END ? View.VISIBLE : View.GONE);
    }
}
