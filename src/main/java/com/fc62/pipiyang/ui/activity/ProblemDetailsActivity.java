/*
 * Shows one question's detail screen, with the question drawn as a list header above its answers,
 * and lets the user toggle a favorite and send a thumbs-up. init reads the question id `tid` from
 * the intent and asks the presenter to load it. The presenter reports back through showLoading,
 * stopLoading, showErrorTip and returnProblemDetails. init must run before set, because set
 * attaches the adapter that init creates. The `mFavorite` flag is read by the collection click to
 * pick between adding and removing, and the presenter callbacks update it afterwards.
 */
package com.fc62.pipiyang.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.app.AppApplication;
import com.fc62.pipiyang.app.AppConstant;
import com.fc62.pipiyang.bean.PraiseBean;
import com.fc62.pipiyang.bean.ProblemDetailsBean;
import com.fc62.pipiyang.library.common.base.BaseActivity;
import com.fc62.pipiyang.library.common.commonutils.ImageLoaderUtils;
import com.fc62.pipiyang.library.common.commonutils.StatusBarUtil;
import com.fc62.pipiyang.library.common.commonwidget.ExpandableTextView;
import com.fc62.pipiyang.library.common.commonwidget.LoadingTip;
import com.fc62.pipiyang.library.common.commonwidget.MultiImageView;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;
import com.fc62.pipiyang.library.common.imagePager.BigImagePagerActivity;
import com.fc62.pipiyang.ui.adapter.ProblemDeatilsAdapter;
import com.fc62.pipiyang.ui.contract.ProblemDetailsContract;
import com.fc62.pipiyang.ui.model.ProblemDetailsModel;
import com.fc62.pipiyang.ui.presenter.ProblemDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProblemDetailsActivity extends BaseActivity<ProblemDetailsPresenter, ProblemDetailsModel> implements ProblemDetailsContract.View, View.OnClickListener {

    @BindView(R.id.problem_details_ntb)
    NormalTitleBar problemDetailsNtb;
    @BindView(R.id.problem_details_irv)
    RecyclerView problemDetailsIrv;
    @BindView(R.id.problem_details_loadedTip)
    LoadingTip problemDetailsLoadedTip;
    @BindView(R.id.problem_details_collection_tv)
    TextView problemDetailsCollectionTv;
    @BindView(R.id.problem_details_fabulous_tv)
    TextView problemDetailsFabulousTv;

    private ProblemDeatilsAdapter mProblemDeatilsAdapter;
    /**
     * The adapter holds this same list instance, so later updates must change its contents in
     * place rather than assign a new list.
     */
    private List<ProblemDetailsBean.AnswerBean> answerList;
    /**
     * The question id taken from the "tid" intent extra and sent with every presenter request.
     */
    private String tid;
    /**
     * Holds 0 or 1, first from the loaded info and then from the add and remove callbacks; the
     * collection click reads it to decide which request to send.
     */
    private int mFavorite;
    private int mPraise;

    /**
     * These flag values compare against server fields: 1 means set and 0 means not set, for both
     * praise and favorite.
     */
    private static final int PRAISE = 1;
    private static final int NO_PRAISE = 0;
    private static final int FAVORITE = 1;
    private static final int NO_FAVORITE = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_details_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void init() {
        answerList = new ArrayList<>();
        mProblemDeatilsAdapter = new ProblemDeatilsAdapter(R.layout.item_problem_details_answer, answerList);
        Bundle bundle = getIntent().getExtras();
        // Without extras `tid` stays null, and that null is passed on to every request.
        if (bundle != null) {
            tid = bundle.getString("tid");
        }
        // Starts the load with the logged-in user's uid and the fixed token; results arrive in
        // returnProblemDetails or showErrorTip.
        mPresenter.loadProblemDetails(AppApplication.getInstance().getLoginUser().getUid(),tid, AppConstant.TOKEN);
        problemDetailsNtb.setViewColor(Color.parseColor("#3A8DED"));

        StatusBarUtil.getInstance().immersive(this);
        // Runs after immersive(), applying padding to the view found by `common_title`.
        StatusBarUtil.getInstance().setPaddingSmart(this, findViewById(R.id.common_title));
        StatusBarUtil.getInstance().darkMode(this);
    }

    @Override
    public void set() {
        problemDetailsNtb.setTitleText(getString(R.string.probelm_details_text));
        problemDetailsIrv.setLayoutManager(new LinearLayoutManager(this));
        problemDetailsIrv.setAdapter(mProblemDeatilsAdapter);
    }

    @Override
    public void listener() {
        problemDetailsNtb.setOnBackListener(this);
    }

    /**
     * Only the title bar's back listener is registered to this object in listener(), so every
     * click here closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void showLoading(String title) {
        problemDetailsLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        problemDetailsLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        problemDetailsLoadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
        // The status is switched to error first, then the server message is shown as the tip text.
        problemDetailsLoadedTip.setTips(msg);
    }

    @Override
    public void returnProblemDetails(ProblemDetailsBean problemDetailsBean) {
        // The question becomes the adapter header, while the answers replace the list contents in
        // place and the adapter is then notified.
        mProblemDeatilsAdapter.addHeaderView(createHeaderView(problemDetailsBean));
        answerList.clear();
        answerList.addAll(problemDetailsBean.getAnswer());
        mProblemDeatilsAdapter.notifyDataSetChanged();
        // Both flags are cached and drawn only after the details arrive, so the icons stay at
        // their layout defaults until then.
        mFavorite = problemDetailsBean.getInfo().getFavorite();
        mPraise = problemDetailsBean.getInfo().getPraise();
        initIcon(mFavorite,mPraise);
    }

    @Override
    public void returnCollectionOfPosts() {
        problemDetailsCollectionTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_collection_select), null, null, null);
        // Setting FAVORITE here makes the next collection click send a delete.
        mFavorite = FAVORITE;
    }

    @Override
    public void returnDeleteInfo() {
        problemDetailsCollectionTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_collection_noselect), null, null, null);
        // Setting NO_FAVORITE here makes the next collection click send an add.
        mFavorite = NO_FAVORITE;
    }

    @Override
    public void returnThumbsUpInfo(PraiseBean praiseBean) {
        // The icon follows the praise value in the response rather than the state before the
        // click; values other than 0 and 1 leave the icon unchanged.
        if(praiseBean.getPraise() == NO_PRAISE){
            problemDetailsFabulousTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.icon_thumbs_up_pink), null, null, null);
        }else if(praiseBean.getPraise() == PRAISE){
            problemDetailsFabulousTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.icon_thumbs_up_red), null, null, null);
        }
    }

    private View createHeaderView(ProblemDetailsBean problemDetailsBean) {
        // The RecyclerView's parent supplies layout params, but the view is not attached (false),
        // because the adapter inserts it as a header.
        View headerView = getLayoutInflater().inflate(R.layout.view_problem_details_head, (ViewGroup) problemDetailsIrv.getParent(), false);
        ImageView icon = headerView.findViewById(R.id.problem_details_head_icon);
        TextView user = headerView.findViewById(R.id.problem_details_head_user);
        TextView time = headerView.findViewById(R.id.problem_details_head_time);
        ExpandableTextView message = headerView.findViewById(R.id.problem_details_head_count);
        MultiImageView multiImageView = headerView.findViewById(R.id.problem_details_head_nine_img);
        final List<String> photos = problemDetailsBean.getInfo().getMessage_thumb();
        // A null or empty photo list hides the grid with GONE, so the header takes no space for
        // images.
        if (photos != null && photos.size() > 0) {
            multiImageView.setVisibility(View.VISIBLE);
            multiImageView.setList(photos);
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Opens the full-screen pager with the whole photo list, starting at the
                    // tapped position.
                    BigImagePagerActivity.startImagePagerActivity((Activity) mContext, photos, position);
                }
            });
        } else {
            multiImageView.setVisibility(View.GONE);
        }
        ImageLoaderUtils.display(this, icon, problemDetailsBean.getInfo().getThumb());
        user.setText(problemDetailsBean.getInfo().getAuthor());
        time.setText(problemDetailsBean.getInfo().getDateline());
        message.setText(problemDetailsBean.getInfo().getMessage_content());
        return headerView;
    }

    /**
     * Both switches work independently, and a value other than 0 or 1 matches no case and leaves
     * that icon as it was.
     */
    private void initIcon(int favorite,int praise){
        // Example: favorite=1, praise=0 draws the red collection icon and the pink thumbs-up
        // icon.
        switch (favorite){
            case NO_FAVORITE:
                problemDetailsCollectionTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.icon_collection_pink), null, null, null);
                break;
            case FAVORITE:
                problemDetailsCollectionTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.icon_collection_red), null, null, null);
                break;
        }
        switch (praise){
            case NO_PRAISE:
                problemDetailsFabulousTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.icon_thumbs_up_pink), null, null, null);
                break;
            case PRAISE:
                problemDetailsFabulousTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.icon_thumbs_up_red), null, null, null);
                break;
        }

    }
    /**
     * The collection row checks `mFavorite`: 0 sends an add request and 1 sends a remove request.
     * The thumbs-up row always sends the same request, and the drawn state comes from the reply.
     */
    @OnClick({R.id.problem_details_collection_rl, R.id.problem_details_fabulous_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.problem_details_collection_rl:
                if(mFavorite == NO_FAVORITE){
                    mPresenter.collectionOfPosts(AppApplication.getInstance().getLoginUser().getUid(),tid, AppConstant.TOKEN);
                }
                if(mFavorite == FAVORITE){
                    mPresenter.deleteCollection(AppApplication.getInstance().getLoginUser().getUid(),tid,AppConstant.TOKEN);
                }
                break;
            case R.id.problem_details_fabulous_rl:
                mPresenter.giveThumbsUp(AppApplication.getInstance().getLoginUser().getUid(),tid,AppConstant.TOKEN);
                break;
        }
    }
}
