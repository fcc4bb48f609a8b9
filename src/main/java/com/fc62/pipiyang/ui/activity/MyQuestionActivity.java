/*
 * Shows the logged-in user's own posts as a paged list, in the same pattern as the collection
 * screen. It adds a colored title bar, an immersive status bar and custom spacing between rows.
 * init creates the shared list and adapter and requests page 1, so it must run before set and
 * listener use the adapter. returnMyQuestion uses the loading tip's visibility to tell the first
 * load from a load-more, and moves the page counter forward only after a full page of 10. Tapping
 * a row opens ProblemDetailsActivity with the item's tid.
 */
package com.fc62.pipiyang.ui.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fc62.pipiyang.R;
import com.fc62.pipiyang.app.AppApplication;
import com.fc62.pipiyang.app.AppConstant;
import com.fc62.pipiyang.bean.MyQuestionBean;
import com.fc62.pipiyang.library.common.base.BaseActivity;
import com.fc62.pipiyang.library.common.commonutils.DisplayUtil;
import com.fc62.pipiyang.library.common.commonutils.StatusBarUtil;
import com.fc62.pipiyang.library.common.commonwidget.LoadingTip;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;
import com.fc62.pipiyang.ui.adapter.MyQuestionAdapter;
import com.fc62.pipiyang.ui.contract.MyQuestionContract;
import com.fc62.pipiyang.ui.model.MyQuestionModel;
import com.fc62.pipiyang.ui.presenter.MyQuestionPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionActivity extends BaseActivity<MyQuestionPresenter, MyQuestionModel>
implements MyQuestionContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.mine_question_ntb)
    NormalTitleBar mineQuestionNtb;
    @BindView(R.id.mine_question_irv)
    RecyclerView mineQuestionIrv;
    @BindView(R.id.mine_question_loadedTip)
    LoadingTip mineQuestionLoadedTip;
    private MyQuestionAdapter myQuestionAdapter;
    /**
     * Backing list shared with the adapter; it is changed only in returnMyQuestion, each time
     * followed by notifyDataSetChanged.
     */
    private  List<MyQuestionBean.ListdataBean> data;
    /**
     * Next page to request; starts at 1 and is incremented only after a response with at least 10
     * items.
     */
    private int page = 1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_question_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void init() {
        mineQuestionNtb.setTitleText(getString(R.string.mine_my_question_text));
        data = new ArrayList<>();
        myQuestionAdapter = new MyQuestionAdapter(R.layout.item_my_question, data);
        mPresenter.loadMyQuestion(AppApplication.getInstance().getLoginUser().getUid(), page, AppConstant.TOKEN, true);
        mineQuestionNtb.setViewColor(Color.parseColor("#3A8DED"));
        // These status bar calls run in this order: immersive mode first, then padding on the
        // common_title view, then dark mode. All use the shared StatusBarUtil instance on this
        // activity.
        StatusBarUtil.getInstance().immersive(this);
        StatusBarUtil.getInstance().setPaddingSmart(this, findViewById(R.id.common_title));
        StatusBarUtil.getInstance().darkMode(this);

    }

    @Override
    public void set() {
        mineQuestionIrv.setLayoutManager(new LinearLayoutManager(this));
        // Each row except position 0 gets 6dp above and below. Rows 1 and 2 are therefore 12dp
        // apart (6 below one plus 6 above the other), rows 0 and 1 are 6dp apart, and row 0 has no
        // top gap.
        mineQuestionIrv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildPosition(view);
                // dip2px converts 6dp to pixels for the current screen density, so the gap looks
                // the same on every device.
                int offest = DisplayUtil.dip2px(6);
                // 第一项不加间距
                if (position != 0) {
                    outRect.set(0, offest, 0, offest);
                }
            }
        });
        mineQuestionIrv.setAdapter(myQuestionAdapter);
    }

    @Override
    public void listener() {
        mineQuestionNtb.setOnBackListener(this);
        myQuestionAdapter.setOnItemClickListener(this);
        myQuestionAdapter.openLoadAnimation();
        // Requests the current page with false as the last argument, while the first request in
        // init passes true.
        myQuestionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 加载更多
                mPresenter.loadMyQuestion(AppApplication.getInstance().getLoginUser().getUid(), page, AppConstant.TOKEN, false);
            }
        }, mineQuestionIrv);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void showLoading(String title) {
        mineQuestionLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        mineQuestionLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        mineQuestionLoadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
        mineQuestionLoadedTip.setTips(msg);
    }

    @Override
    public void returnMyQuestion(MyQuestionBean bean) {
        //第一次加载，显示加载中的图标
        if (mineQuestionLoadedTip.getVisibility() == View.VISIBLE) {
            // An empty first page switches the tip to its empty state and returns, so page stays 1
            // and load-more is never set up.
            if (bean.getListdata().size() == 0) {
                mineQuestionLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                mineQuestionLoadedTip.setTips("您暂无发帖记录");
                return;
            } else {
                // Ends the loading state and clears the list so it holds only the first page's
                // items.
                stopLoading();
                data.clear();
            }
        } else {
            // Any response while the tip is hidden is treated as a load-more, so that pending load
            // is completed first.
            myQuestionAdapter.loadMoreComplete();
        }

        // A page under 10 items is the last one. For example, 4 items end and disable loading with
        // page unchanged, while 10 items move page from 1 to 2.
        if (bean.getListdata().size() < 10) {
            myQuestionAdapter.loadMoreEnd();
            myQuestionAdapter.setEnableLoadMore(false);
        } else {
            page++;
            myQuestionAdapter.setEnableLoadMore(true);
        }
        data.addAll(bean.getListdata());
        myQuestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Unlike the collection screen, the value comes from getTid and is sent under the key
        // "tid".
        bundle.putString("tid", data.get(position).getTid());
        startActivity(ProblemDetailsActivity.class, bundle);
    }
}
