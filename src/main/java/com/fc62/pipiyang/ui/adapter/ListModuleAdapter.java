/*
 * Shows WordBean list entries as single labels in the item_curriculum_left layout. The checked
 * entry gets red text on a white background.
 */
package com.fc62.pipiyang.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fc62.pipiyang.R;
import com.fc62.pipiyang.bean.WordBean;

import java.util.ArrayList;
import java.util.List;

public class ListModuleAdapter extends BaseQuickAdapter<WordBean.ListdataBean, BaseViewHolder> {

    public ListModuleAdapter(@Nullable List<WordBean.ListdataBean> data) {
        // The layout is fixed here, so callers supply only the data.
        super(R.layout.item_curriculum_left, data);
    }

    /**
     * Starts with an empty list that the base adapter can add items to later.
     */
    public ListModuleAdapter() {
        this(new ArrayList<WordBean.ListdataBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WordBean.ListdataBean item) {

        TextView current = helper.getView(R.id.item_curriculum_left_classname);
        // Checked rows get #D93939 text on white, and the rest get #323232 on #FDF4F4. Both
        // colours are always set, because row views are recycled.
        boolean checked = item.isChecked();
        current.setTextColor(checked?Color.parseColor("#D93939"):Color.parseColor("#323232"));
        current.setBackgroundColor(checked?Color.WHITE:Color.parseColor("#FDF4F4"));
        current.setText(item.name);

    }

}
