/*
 * Fills each thread row in a single-module list with message, status, date line and subject. The
 * status view is marked selected for solved threads.
 */
package com.fc62.pipiyang.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fc62.pipiyang.R;
import com.fc62.pipiyang.bean.SingleModuleBean;

import java.util.List;

public class SingleMoudleAdapter extends BaseQuickAdapter<SingleModuleBean.ThreadListBean, BaseViewHolder> {

    public SingleMoudleAdapter(int layoutResId, @Nullable List<SingleModuleBean.ThreadListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SingleModuleBean.ThreadListBean item) {



        // The title slot shows the thread's message text.
        helper.setText(R.id.item_question_title_tv, item.getMessage());

        TextView isDeal=helper.getView(R.id.item_question_type_tv);
        // The view is selected only when tie equals "已解决" exactly, and a null tie counts as
        // unsolved. The false branch clears the flag that a recycled row may still carry.
        if("已解决".equals(item.getTie())){
            isDeal.setSelected(true);
        }else {
            isDeal.setSelected(false);
        }

        // The status text is set after the selected flag. The two are independent, so their order
        // has no effect.
        helper.setText(R.id.item_question_type_tv, item.getTie());
        helper.setText(R.id.item_question_time_tv, item.getDateline());
        // The subject slot receives getSubject().
        helper.setText(R.id.item_question_subject_tv, item.getSubject());

    }

}
