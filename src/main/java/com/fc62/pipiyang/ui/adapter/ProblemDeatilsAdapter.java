/*
 * Binds each answer on a problem-details screen: author, time, an avatar loaded through
 * ImageLoaderUtils, an expandable message text, and a thumbnail grid. A tap on a grid image opens
 * a full-screen image pager at that picture. When there are no thumbnails, the grid is hidden
 * entirely.
 */
package com.fc62.pipiyang.ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fc62.pipiyang.R;
import com.fc62.pipiyang.bean.ProblemDetailsBean;
import com.fc62.pipiyang.library.common.commonutils.ImageLoaderUtils;
import com.fc62.pipiyang.library.common.commonwidget.ExpandableTextView;
import com.fc62.pipiyang.library.common.commonwidget.MultiImageView;
import com.fc62.pipiyang.library.common.imagePager.BigImagePagerActivity;

import java.util.List;

public class ProblemDeatilsAdapter extends BaseQuickAdapter<ProblemDetailsBean.AnswerBean, BaseViewHolder> {

    public ProblemDeatilsAdapter(int layoutResId, @Nullable List<ProblemDetailsBean.AnswerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemDetailsBean.AnswerBean item) {
        helper.setText(R.id.problem_details_answer_user, item.getAuthor());
        helper.setText(R.id.problem_details_answer_time, item.getDateline());

        ImageView icon=helper.getView(R.id.problem_details_answer_icon);
        // The avatar is loaded from the URL or path in getAvatar() using the adapter's context.
        ImageLoaderUtils.display(mContext,icon,item.getAvatar());

        ExpandableTextView countMessage=helper.getView(R.id.problem_details_answer_count);
        countMessage.setText(item.getMessage_content());

        MultiImageView multiImageView=helper.getView(R.id.problem_details_answer_nine_img);

        // Declared final so the click listener below can capture it.
        final List<String> photos = item.getMessage_thumb();

        // A null or empty list hides the grid with GONE, so it takes no space. Otherwise the grid
        // is shown and filled. Both branches set visibility because rows are recycled.
        if (photos!=null&&photos.size()>0){
            multiImageView.setVisibility(View.VISIBLE);
            multiImageView.setList(photos);
            // A new listener is attached on every bind, so it refers to this row's photos and not
            // a recycled row's.
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                // mContext is cast to Activity, so the adapter's context must be an Activity or
                // the tap throws ClassCastException. The tapped position is passed so the pager
                // opens at that picture; tapping the third thumbnail gives position 2.
                @Override
                public void onItemClick(View view, int position) {
                    // 点击大图浏览
                    BigImagePagerActivity.startImagePagerActivity((Activity) mContext, photos, position);
                }
            });
        }else {
            multiImageView.setVisibility(View.GONE);
        }

    }

}
