/*
 * Fills each row of a list of subject entries with teacher, name, duration and file size, and
 * hides the divider line under the final row.
 */
package com.fc62.pipiyang.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fc62.pipiyang.R;
import com.fc62.pipiyang.bean.VideoBean;

import java.util.List;

public class CurriculumRightAdapter extends BaseQuickAdapter<VideoBean.ListdataBean.SubjectListBean, BaseViewHolder> {


    public CurriculumRightAdapter(int layoutResId, @Nullable List<VideoBean.ListdataBean.SubjectListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.ListdataBean.SubjectListBean item) {

        helper.setText(R.id.item_curriculum_right_teacher, item.getTeacher());
        helper.setText(R.id.item_curriculum_right_title, item.getName());
        // The raw value is inserted with %s and no conversion. For example, a lang of "12:30"
        // becomes "时长:12:30 ", keeping the trailing space.
        helper.setText(R.id.item_curriculum_right_message, String.format("时长:%s ", item.getLang()));
        helper.setText(R.id.item_curriculum_right_file, String.format("文件大小:%s", item.getSize()));
        // Hides item_line only on the last data row. With 4 items, only position 3 hides it. Both
        // branches set visibility because recycled rows keep their earlier state.
        if (helper.getPosition()==mData.size()-1){
            helper.setVisible(R.id.item_line,false);
        }else {
            helper.setVisible(R.id.item_line,true);
        }

    }

}
