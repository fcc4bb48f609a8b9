/*
 * Base screen for a paged list of items. It reads a type from the launching intent and asks the
 * presenter for left-side info with the user's id and that type. Subclasses call loadDetailInfo,
 * which builds the request map that every later page request reuses. Replies arrive in
 * returnDetailInfo, which replaces the rows for page 1 and appends them for later pages. Reaching
 * the end of the list increments page and resends the map, while swipe-to-refresh resets page to
 * 1; haveData switches between the list and the LoadingTip.
 */
package com.fc62.pipiyang.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.fc62.pipiyang.R;
import com.fc62.pipiyang.app.AppApplication;
import com.fc62.pipiyang.bean.DetailBean;
import com.fc62.pipiyang.bean.ErrorBean;
import com.fc62.pipiyang.bean.WordBean;
import com.fc62.pipiyang.library.common.base.BaseActivity;
import com.fc62.pipiyang.library.common.base.BaseModel;
import com.fc62.pipiyang.library.common.base.BasePresenter;
import com.fc62.pipiyang.library.common.commonutils.StatusBarUtil;
import com.fc62.pipiyang.library.common.commonwidget.LoadingTip;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;
import com.fc62.pipiyang.tencent.tbs.TBSWebViewActivity;
import com.fc62.pipiyang.ui.adapter.MineDetailAdapter;
import com.fc62.pipiyang.ui.contract.ListModuleContract;
import com.fc62.pipiyang.ui.model.ListModuleModel;
import com.fc62.pipiyang.ui.presenter.ListModulePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 功  能：列表Activity父类
 */

public abstract class ListModuleActivity<T extends BasePresenter, E extends BaseModel> extends BaseActivity<ListModulePresenter, ListModuleModel> implements ListModuleContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.toolbar)
    NormalTitleBar mToolbar;
    @BindView(R.id.curriclum_subject_rv)
    RecyclerView mCourseRecyclerView;
    @BindView(R.id.curriclum_content_rv)
    RecyclerView mContentRecyclerView;
    @BindView(R.id.curriculum_content_swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.loading)
    LoadingTip    mLoading;
    /**
     * Set by returnDetailInfo to whether the reply it just handled was for page 1.
     */
    protected boolean isRefresh = false;
    /**
     * Page number written into the page entry of map; load-more raises it and refresh puts it back
     * to 1.
     */
    protected int        page = 1;
    /**
     * Stays -1 when the intent carries no type extra, and init closes the screen in that case.
     */
    protected int type = -1;
    public static final int QUESTION = 1;
    public static final int COURSE = 2;
    public static final int CORRIGENDUM = 3;
    public static final int ANSWER = 4;
    public static final int WORD = 0;
    /**
     * Null until loadDetailInfo first runs; load-more and refresh reuse it and change only its
     * page entry.
     */
    protected Map<String,String>   map;
    protected MineDetailAdapter mContentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_module;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void init() {
        mToolbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The type check runs before any styling or layout managers are set, so a screen opened
        // without a type closes at once.
        type = getIntent().getIntExtra("type", -1);
        if (type == -1) {
            finish();
            return;
        }
        mToolbar.setViewColor(Color.parseColor("#3A8DED"));
        StatusBarUtil.getInstance().immersive(this);
        StatusBarUtil.getInstance().setPaddingSmart(this, findViewById(R.id.common_title));
        StatusBarUtil.getInstance().darkMode(this);
        mCourseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void set() {
        mContentAdapter = new MineDetailAdapter();
        mContentRecyclerView.setAdapter(mContentAdapter);
        // Left-side info is requested with the logged-in user's uid and the int type read in init.
        mPresenter.getLeftInfo(AppApplication.getInstance().getLoginUser().getUid(), type);
    }

    @Override
    public void listener() {
        mContentAdapter.setOnItemChildClickListener(this);
        mContentAdapter.setEnableLoadMore(true);
        mContentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pre-increment: when page is 1 this requests page 2, and page keeps 2 so that
                // returnDetailInfo appends the rows instead of replacing them.
                map.remove("page");
                map.put("page", "" + ++page);
                mPresenter.getDetailInfo(map);
            }
        });
        mContentAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.load_view;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no rows there is nothing to reload, so only the spinner is stopped;
                // otherwise the rows are cleared, page goes back to 1 and the same filters are
                // sent again.
                if (mContentAdapter.getData().size() < 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    mContentAdapter.getData().clear();
                    mContentAdapter.notifyDataSetChanged();
                    map.remove("page");
                    page = 1;
                    map.put("page", page + "");
                    mPresenter.getDetailInfo(map);
                }
            }
        });
    }

    @Override
    public void showLoading(String title) {
        mLoading.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        mLoading.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        mLoading.setLoadingTip(LoadingTip.LoadStatus.error);
        mLoading.setTips(msg);
    }

    @Override
    public void returnWord(WordBean bean) {

    }

    @Override
    public void returnAnswer(ErrorBean bean) {

    }

    /**
     * 加载详细信息.
     *
     * @param banben 版本
     * @param kemu 科目
     * @param catid id
     * @param leixing 类型
     * @param classess 班级
     */
    protected void loadDetailInfo(String banben, String kemu, String catid, String leixing, String type, @Nullable String classess) {
        // The same map is reused and cleared, so filters from an earlier call don't carry over
        // into this request.
        if (map == null) {
            map = new HashMap<>();
        }else
        {
            map.clear();
        }
        map.put("banben", banben);
        map.put("kemu", kemu);
        map.put("catid", catid);
        if (classess != null && classess.length() > 0) {
            map.put("classes", classess);
        }
        // Here type is the String parameter, which hides the int field; classes and type are left
        // out of the request when null or empty.
        if(type != null && type.length() > 0)
        {
            map.put("type", type);
        }
        map.put("leixing", leixing);
        // page is not reset here, so the request uses whatever page number is current.
        map.put("page", "" + page);
        mPresenter.getDetailInfo(map);
    }

    @Override
    public void returnDetailInfo(DetailBean bean) {
        // A reply for page 1, whether first load or refresh, replaces the adapter data; any other
        // page is appended.
        isRefresh = page == 1;
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (isRefresh) {
            mContentAdapter.setNewData(bean.listdata);
        } else {
            mContentAdapter.addData(bean.listdata);
        }
        mContentAdapter.loadMoreComplete();
        // A full page is taken to be 10 rows: a reply with 7 rows ends load-more so no further
        // page is requested, while a reply with 10 rows leaves it open.
        if (bean.listdata.size() < 10) {

            mContentAdapter.loadMoreEnd();
        }
        // The check uses all rows in the adapter, not this reply, so an empty later page still
        // counts as having data.
        if (mContentAdapter.getData().size() < 1) {
            haveData(false);
        } else {
            haveData(true);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.btn_look:
                // Only the btn_look child is handled; it opens the row's thumb value in the web
                // view.
                DetailBean.ListdataBean item = mContentAdapter.getItem(position);
                toReadActivity(item.thumb);
                break;
        }
    }

    /**
     * 跳转阅读页.
     *
     * @param url URL地址
     */
    protected void toReadActivity(@Nullable String url) {
        // The url extra may be null, as passed on from the row.
        Intent intent = new Intent(this, TBSWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }


    protected void haveData(boolean haveData) {
        // Acts only when the visible state must change: data arrives while the list is hidden, or
        // data is gone while the tip is hidden. E.g. with haveData true and the list GONE, the
        // list becomes VISIBLE and the tip GONE.
        if (haveData && mContentRecyclerView.getVisibility() == View.GONE ||
                !haveData && mLoading.getVisibility() == View.GONE) {
            int rvVisibility = (haveData ? View.VISIBLE : View.GONE);
            int lyVisibility = (!haveData ? View.VISIBLE : View.GONE);

            // The tip is set to its empty state on every switch, even when it is then hidden.
            mLoading.setLoadingTip(LoadingTip.LoadStatus.empty);
            mLoading.setVisibility(lyVisibility);
            mContentRecyclerView.setVisibility(rvVisibility);
        }
    }
}
