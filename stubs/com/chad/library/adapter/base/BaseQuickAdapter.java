// Stand-in for the BaseRecyclerViewAdapterHelper adapter: only what this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 单布局列表适配器：头部行 + 数据行 + 加载更多的底部行。
 * 点击位置不含头部行（0 = 第一条数据）。
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int TYPE_FOOTER = -1;
    // 第 i 个头部的类型为 TYPE_HEADER - i；数据行的类型 >= 0
    private static final int TYPE_HEADER = -2;

    protected List<T> mData;
    protected Context mContext;
    private final int mLayoutResId;
    /**
     * Each header here is its own adapter row with view type TYPE_HEADER minus its index, while
     * the library puts all header views into one LinearLayout that counts as a single row; in
     * both, listener positions exclude headers.
     */
    private final List<View> mHeaders = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnabled = true;
    /**
     * The default footer here is a TextView built in code that shows only end or loading text,
     * while the library's default SimpleLoadMoreView inflates a layout with separate loading, fail
     * and end views.
     */
    private LoadMoreView mLoadMoreView = new DefaultLoadMoreView();

    private boolean mAnimate;
    private int mLastAnimated = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreView.setStatus(LoadMoreView.STATUS_DEFAULT);
        mLastAnimated = -1;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        // This stub refreshes every row, while the library notifies only the inserted range.
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void addHeaderView(View header) {
        mHeaders.add(header);
        notifyDataSetChanged();
    }

    public void openLoadAnimation() {
        mAnimate = true;
    }

    // ---------- 点击 ----------

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** 点击时计算的数据位置（行会被复用），不在数据行上为 -1 */
    private int dataPosition(BaseViewHolder holder) {
        int position = holder.getAdapterPosition() - mHeaders.size();
        return position >= 0 && position < mData.size() ? position : -1;
    }

    /** 子控件点击 */
    void onChildClick(BaseViewHolder holder, View view) {
        int position = dataPosition(holder);
        if (mOnItemChildClickListener != null && position >= 0) {
            mOnItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    // ---------- 加载更多 ----------

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
    }

    public void setEnableLoadMore(boolean enable) {
        if (mLoadMoreEnabled != enable) {
            mLoadMoreEnabled = enable;
            notifyDataSetChanged();
        }
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
        notifyDataSetChanged();
    }

    /** 本页加载完成，底部行回到默认状态，再次显示时继续加载 */
    public void loadMoreComplete() {
        setFooterStatus(LoadMoreView.STATUS_DEFAULT);
    }

    /** 没有更多数据，底部行显示结束视图 */
    public void loadMoreEnd() {
        setFooterStatus(LoadMoreView.STATUS_END);
    }

    private void setFooterStatus(int status) {
        mLoadMoreView.setStatus(status);
        if (hasFooter()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private boolean hasFooter() {
        return mLoadMoreEnabled && mLoadMoreListener != null && mData.size() > 0;
    }

    // ---------- 视图类型（分组适配器可覆盖） ----------

    protected int getDefItemViewType(int dataPosition) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    protected void bind(K helper, T item) {
        convert(helper, item);
    }

    // ---------- RecyclerView.Adapter ----------

    @Override
    public int getItemCount() {
        return mHeaders.size() + mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return TYPE_HEADER - position;
        }
        int dataPosition = position - mHeaders.size();
        return dataPosition < mData.size() ? getDefItemViewType(dataPosition) : TYPE_FOOTER;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == TYPE_FOOTER) {
            return (K) new BaseViewHolder(mLoadMoreView.createView(parent));
        }
        if (viewType <= TYPE_HEADER) {
            return (K) new BaseViewHolder(mHeaders.get(TYPE_HEADER - viewType));
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        final K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = dataPosition(holder);
                if (mOnItemClickListener != null && position >= 0) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_FOOTER) {
            mLoadMoreView.showStatus(holder.itemView);
            if (mLoadMoreView.getStatus() == LoadMoreView.STATUS_DEFAULT) {
                mLoadMoreView.setStatus(LoadMoreView.STATUS_LOADING);
                // 不在布局过程中发请求
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadMoreListener != null) {
                            mLoadMoreListener.onLoadMoreRequested();
                        }
                    }
                });
            }
        } else if (viewType >= 0) {
            bind(holder, mData.get(position - mHeaders.size()));
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        int position = holder.getLayoutPosition();
        // 数据行第一次出现时淡入
        if (mAnimate && holder.getItemViewType() >= 0 && position > mLastAnimated) {
            mLastAnimated = position;
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300).start();
        }
    }

    /** 未设置 LoadMoreView 时的底部行：一行文字 */
    private static class DefaultLoadMoreView extends LoadMoreView {
        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        protected int getLoadingViewId() {
            return 0;
        }

        @Override
        protected int getLoadFailViewId() {
            return 0;
        }

        @Override
        protected int getLoadEndViewId() {
            return 0;
        }

        @Override
        public View createView(ViewGroup parent) {
            TextView text = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setGravity(android.view.Gravity.CENTER);
            text.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return text;
        }

        @Override
        public void showStatus(View footer) {
            ((TextView) footer).setText(getStatus() == STATUS_END ? "没有更多数据了" : "加载中...");
        }
    }
}
