/*
 * Lists DetailBean entries with title and input time, and makes each row's look button clickable
 * through the adapter.
 */
package com.fc62.pipiyang.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fc62.pipiyang.R;
import com.fc62.pipiyang.bean.DetailBean;

import java.util.ArrayList;
import java.util.List;

public class MineDetailAdapter extends BaseQuickAdapter<DetailBean.ListdataBean, BaseViewHolder> {

    public MineDetailAdapter(@Nullable List<DetailBean.ListdataBean> data) {
        super(R.layout.item_detail_mine, data);
    }

    /**
     * Starts with an empty list that can be filled later.
     */
    public MineDetailAdapter() {
        this(new ArrayList<DetailBean.ListdataBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailBean.ListdataBean item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_time, item.inputtime);
        // Registers btn_look so taps on it reach the adapter's item-child click listener. Without
        // this call, taps on the button would not be delivered there.
        helper.addOnClickListener(R.id.btn_look);

    }

}
