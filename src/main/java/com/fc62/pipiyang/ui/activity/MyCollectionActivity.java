/*
 * Shows the logged-in user's collected posts as a paged list with pull-up loading. init creates
 * the shared list and adapter and requests page 1, so it must run before set and listener, which
 * both use the adapter. The presenter answers through returnMyCollection. That method treats a
 * visible loading tip as the first load and anything else as a load-more, and advances the page
 * counter only after a full page. Tapping a row opens ProblemDetailsActivity with that item's id.
 */
package com.fc62.pipiyang.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fc62.pipiyang.R;
import com.fc62.pipiyang.app.AppApplication;
import com.fc62.pipiyang.app.AppConstant;
import com.fc62.pipiyang.bean.MyCollectionBean;
import com.fc62.pipiyang.library.common.base.BaseActivity;
import com.fc62.pipiyang.library.common.commonwidget.LoadingTip;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;
import com.fc62.pipiyang.library.common.commonwidget.RecycleViewDivider;
import com.fc62.pipiyang.ui.adapter.MyCollectionAdapter;
import com.fc62.pipiyang.ui.contract.MyCollectionContract;
import com.fc62.pipiyang.ui.model.MyCollectionModel;
import com.fc62.pipiyang.ui.presenter.MyCollectionPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter, MyCollectionModel>
        implements MyCollectionContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.mine_collection_ntb)
    NormalTitleBar mineCollectionNtb;
    @BindView(R.id.mine_collection_irv)
    RecyclerView mineCollectionIrv;
    @BindView(R.id.mine_collection_loadedTip)
    LoadingTip mineCollectionLoadedTip;
    private MyCollectionAdapter mAdapter;
    /**
     * Backing list handed to the adapter; every change here is followed by notifyDataSetChanged so
     * the list on screen matches.
     */
    private List<MyCollectionBean.ListdataBean> data;
    /**
     * Next page to request; starts at 1 and grows only when a full page of 10 arrives.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void init() {
        mineCollectionNtb.setTitleText(getString(R.string.my_collection_title_text));
        data = new ArrayList<>();
        mAdapter = new MyCollectionAdapter(R.layout.item_my_collection, data);
        // The first request passes true; later load-more requests pass false for the same
        // argument.
        mPresenter.loadMyCollection(AppApplication.getInstance().getLoginUser().getUid(), page, AppConstant.TOKEN, true);
        mAdapter.openLoadAnimation();
    }

    @Override
    public void set() {
        mineCollectionIrv.setLayoutManager(new LinearLayoutManager(this));
        mineCollectionIrv.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 14, ContextCompat.getColor(this, R.color.gray_line2)));
        mineCollectionIrv.setAdapter(mAdapter);
    }

    @Override
    public void listener() {
    mineCollectionNtb.setOnBackListener(this);
    mAdapter.setOnItemClickListener(this);
    // 加载更多
    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Uses the current page, which returnMyCollection has already moved past the last full
            // page it received.
            mPresenter.loadMyCollection(AppApplication.getInstance().getLoginUser().getUid(), page, AppConstant.TOKEN, false);
        }
    }, mineCollectionIrv);
    }

    @Override
    public void onClick(View v) {
    finish();
    }

    @Override
    public void showLoading(String title) {
        mineCollectionLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        mineCollectionLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        mineCollectionLoadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
        mineCollectionLoadedTip.setTips(msg);
    }

    @Override
    public void returnMyCollection(MyCollectionBean bean) {
        //第一次加载，显示加载中的图标
        if (mineCollectionLoadedTip.getVisibility() == View.VISIBLE) {
            // An empty first page shows the empty state and returns early, leaving page at 1 and
            // load-more not configured.
            if (bean.getListdata().size() == 0) {
                mineCollectionLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                mineCollectionLoadedTip.setTips("暂无收藏数据");
                return;
            } else {
                stopLoading();
                // Clearing before the first fill makes the list hold only this response's items.
                data.clear();
            }
        } else {
            // Any response that arrives while the tip is not visible counts as a load-more, so
            // that loading state is ended first.
            mAdapter.loadMoreComplete();
        }
        // Fewer than 10 items marks the last page. For example, 7 items on page 2 end and disable
        // loading, and page stays 2. Exactly 10 items move page from 2 to 3 and keep loading on.
        if (bean.getListdata().size() < 10) {
            mAdapter.loadMoreEnd();
            mAdapter.setEnableLoadMore(false);
        } else {
            page++;
            mAdapter.setEnableLoadMore(true);
        }
        data.addAll(bean.getListdata());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The row's id is sent under the key "tid" for the details screen.
        bundle.putString("tid", data.get(position).getId());
        startActivity(ProblemDetailsActivity.class, bundle);
    }
}
