/*
 * Shows a sectioned list of ErrorSectionBean entries. Header entries use the
 * item_curriculum_left_big layout and are bound by convertHead; other entries use
 * item_curriculum_left and are bound by convert. Both layouts must contain the
 * item_curriculum_left_classname view, because both bind methods write to it.
 */
package com.fc62.pipiyang.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fc62.pipiyang.R;
import com.fc62.pipiyang.bean.ErrorSectionBean;

import java.util.ArrayList;
import java.util.List;

public class ListModuleErrorAdapter extends BaseSectionQuickAdapter<ErrorSectionBean, BaseViewHolder> {

    public ListModuleErrorAdapter() {
        // The item layout comes first and the header layout second. Swapping them would apply the
        // big layout to ordinary rows.
        super(R.layout.item_curriculum_left, R.layout.item_curriculum_left_big, new ArrayList<ErrorSectionBean>());
    }

    public ListModuleErrorAdapter(List<ErrorSectionBean> data) {
        super(R.layout.item_curriculum_left, R.layout.item_curriculum_left_big, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ErrorSectionBean item) {
        // Headers show only their header text and have no checked highlight.
        helper.setText(R.id.item_curriculum_left_classname, item.header);

    }

    @Override
    protected void convert(BaseViewHolder helper, ErrorSectionBean item) {

        TextView current = helper.getView(R.id.item_curriculum_left_classname);
        // Content entries read their wrapped object t, so each non-header entry must carry a
        // non-null t. Colours follow its check flag: #D93939 on white when checked, #323232 on
        // #FDF4F4 otherwise.
        boolean checked = item.t.isCheck();
        current.setTextColor(checked?Color.parseColor("#D93939"):Color.parseColor("#323232"));
        current.setBackgroundColor(checked?Color.WHITE:Color.parseColor("#FDF4F4"));
        current.setText(item.t.name);

    }

}
