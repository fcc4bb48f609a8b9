/*
 * Fills each question row with board, date line, subject and status text. The status view is
 * marked selected when the question is solved.
 */
package com.fc62.pipiyang.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fc62.pipiyang.R;
import com.fc62.pipiyang.bean.MyQuestionBean;

import java.util.List;

public class MyQuestionAdapter extends BaseQuickAdapter<MyQuestionBean.ListdataBean, BaseViewHolder> {

    public MyQuestionAdapter(int layoutResId, @Nullable List<MyQuestionBean.ListdataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MyQuestionBean.ListdataBean item) {


        helper.setText(R.id.item_question_subject_tv, item.getBankuai());
        helper.setText(R.id.item_question_time_tv, item.getDateline());
        // The subject goes in the title slot here.
        helper.setText(R.id.item_question_title_tv, item.getSubject());
        // The status view shows tie as is, and is selected only when tie equals "已解决" exactly.
        // This lets any state-dependent styling on the view tell solved questions apart. Calling
        // equals on the constant keeps a null tie from throwing. The false branch resets recycled
        // rows.
        TextView isDeal=helper.getView(R.id.item_question_type_tv);
        isDeal.setText(item.getTie());
        if("已解决".equals(item.getTie())){
            isDeal.setSelected(true);
        }else {
            isDeal.setSelected(false);
        }

    }

}
