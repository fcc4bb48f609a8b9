/*
 * Fills each collection row with its date line, board name and title. The row layout is chosen by
 * the caller.
 */
package com.fc62.pipiyang.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fc62.pipiyang.R;
import com.fc62.pipiyang.bean.MyCollectionBean;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<MyCollectionBean.ListdataBean, BaseViewHolder> {


    public MyCollectionAdapter(int layoutResId, @Nullable List<MyCollectionBean.ListdataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectionBean.ListdataBean item) {


        // Values are shown exactly as the bean returns them, with no date or text formatting.
        helper.setText(R.id.item_collection_time_tv, item.getDateline());
        helper.setText(R.id.item_collection_subject_tv, item.getBankuai());
        helper.setText(R.id.item_collection_title_tv, item.getTitle());

    }

}
