/*
 * Shows the threads of one module as a paged list, with a header that describes the module. The
 * module id ("fid") and title ("module") come from the intent extras. init requests the first
 * page, and each later page comes through the adapter's load-more callback using the shared page
 * counter. returnSingleModuleData tells a first load from a load-more by whether the loading tip
 * is visible. It builds the header once and advances page only after a full page. Tapping a thread
 * opens its details, passing its "tid".
 */
package com.fc62.pipiyang.ui.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fc62.pipiyang.R;
import com.fc62.pipiyang.app.AppConstant;
import com.fc62.pipiyang.bean.SingleModuleBean;
import com.fc62.pipiyang.library.common.base.BaseActivity;
import com.fc62.pipiyang.library.common.commonutils.DisplayUtil;
import com.fc62.pipiyang.library.common.commonutils.ImageLoaderUtils;
import com.fc62.pipiyang.library.common.commonutils.StatusBarUtil;
import com.fc62.pipiyang.library.common.commonwidget.LoadingTip;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;
import com.fc62.pipiyang.ui.adapter.SingleMoudleAdapter;
import com.fc62.pipiyang.ui.contract.SingleMoudleContratct;
import com.fc62.pipiyang.ui.model.SingleMoudleModel;
import com.fc62.pipiyang.ui.presenter.SingleMoudlePresenter;

import java.util.ArrayList;
import java.util.List;

public class SingleMoudleActivity extends BaseActivity<SingleMoudlePresenter, SingleMoudleModel> implements SingleMoudleContratct.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.single_moudle_ntb)
    NormalTitleBar singleMoudleNtb;
    @BindView(R.id.single_moudleirv)
    RecyclerView singleMoudleirv;
    @BindView(R.id.single_moudle_loadedTip)
    LoadingTip singleMoudleLoadedTip;
    /**
     * Next page to request. It starts at 1 and only returnSingleModuleData advances it, and only
     * when a full page of ten arrives.
     */
    private int page = 1;
    private SingleMoudleAdapter moudleAdapter;
    /**
     * Backing list shared with the adapter. Each page is appended here, and then the adapter is
     * notified.
     */
    private List<SingleModuleBean.ThreadListBean> mThreadList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_single_moudle_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void init() {
        mThreadList = new ArrayList<>();
        moudleAdapter = new SingleMoudleAdapter(R.layout.item_my_question, mThreadList);
        Bundle bundle = getIntent().getExtras();
        String fid="";
        // Without extras no first request is made, and load-more would use the empty fid. The
        // first request passes true, while load-more passes false.
        if (bundle != null) {
            fid=bundle.getString("fid");
            mPresenter.loadSingleModuleData(fid, page, AppConstant.TOKEN, true);
            singleMoudleNtb.setTitleText(bundle.getString("module"));
        }
        // Copied into a final local because the anonymous listener below can capture only
        // effectively final variables.
        String finalFid = fid;
        moudleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reads page when the callback runs, so it asks for whatever page
                // returnSingleModuleData last advanced to.
                mPresenter.loadSingleModuleData(finalFid, page, AppConstant.TOKEN, false);
            }
        }, singleMoudleirv);
        singleMoudleNtb.setViewColor(Color.parseColor("#3A8DED"));
        StatusBarUtil.getInstance().immersive(this);
        StatusBarUtil.getInstance().setPaddingSmart(this, findViewById(R.id.common_title));
        StatusBarUtil.getInstance().darkMode(this);
    }

    @Override
    public void set() {
        singleMoudleirv.setLayoutManager(new LinearLayoutManager(this));
        singleMoudleirv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Position 0 is the header added on the first load and gets no offset. Position 1,
                // the first thread, gets twice the spacing on top. Each later row gets 3dp,
                // converted to pixels, above and below.
                int position = parent.getChildPosition(view);
                int offest = DisplayUtil.dip2px(3);
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        outRect.set(0, offest * 2, 0, offest);
                        break;
                    default:
                        outRect.set(0, offest, 0, offest);
                        break;
                }
            }
        });
        singleMoudleirv.setAdapter(moudleAdapter);
    }

    @Override
    public void listener() {
        singleMoudleNtb.setOnBackListener(this);
        moudleAdapter.setOnItemClickListener(this);
        moudleAdapter.openLoadAnimation();
    }

    @Override
    public void showLoading(String title) {
        singleMoudleLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        singleMoudleLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        singleMoudleLoadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
        singleMoudleLoadedTip.setTips(msg);
    }

    @Override
    public void returnSingleModuleData(SingleModuleBean bean) {
        //首先检测是否在初始化数据
        if (singleMoudleLoadedTip.getVisibility() == View.VISIBLE) {
            //检测服务器返回的数据是否为空
            if (bean.getThread_list().size() == 0) {
                // On the first load an empty list leaves the tip in its empty state and returns
                // before any header or paging setup.
                singleMoudleLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                singleMoudleLoadedTip.setTips("暂无帖子数据");
                return;
            }
            // First non-empty load: the tip is set to finished, the list is cleared and the module
            // header is added once. Later responses only close the current load-more.
            stopLoading();
            mThreadList.clear();
            moudleAdapter.addHeaderView(createHeaderView(bean));
        } else {
            moudleAdapter.loadMoreComplete();
        }
        // Ten counts as a full page. Fewer than ten ends load-more for good, while ten or more
        // advances page. For example, page 1 returning 10 threads makes the next request page 2,
        // and a following reply of 7 ends paging.
        if (bean.getThread_list().size() < 10) {
            moudleAdapter.loadMoreEnd();
            moudleAdapter.setEnableLoadMore(false);
        } else {
            page++;
            moudleAdapter.setEnableLoadMore(true);
        }
        mThreadList.addAll(bean.getThread_list());
        moudleAdapter.notifyDataSetChanged();
    }

    private View createHeaderView(SingleModuleBean bean) {
        // Inflated against the RecyclerView's parent so its layout params resolve, without
        // attaching it; the adapter adds it as a header.
        View view = getLayoutInflater().inflate(R.layout.view_question_head, (ViewGroup) singleMoudleirv.getParent(), false);
        ImageView icon = view.findViewById(R.id.head_question_ic);
        TextView title = view.findViewById(R.id.head_question_title);
        TextView username = view.findViewById(R.id.head_question_user);
        TextView count = view.findViewById(R.id.head_question_count);
        // A null template shows as empty text. The moderator label appears only when a name is
        // present, while the count is always shown.
        title.setText(bean.getMoban() == null ? "" : bean.getMoban());
        username.setText(TextUtils.isEmpty(bean.getBanzhu()) ? "" : "版主 :" + bean.getBanzhu());
        count.setText("贴数:" + bean.getNum());
        //去加载图片
        ImageLoaderUtils.display(this, icon, bean.getIcon());
        return view;
    }

    @Override
    public void onClick(View view) {
        // Registered only as the title bar's back listener, so any call closes the screen.
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Takes the thread at the clicked position and hands its tid to ProblemDetailsActivity.
        bundle.putString("tid", mThreadList.get(position).getTid());
        startActivity(ProblemDetailsActivity.class, bundle);
    }
}
