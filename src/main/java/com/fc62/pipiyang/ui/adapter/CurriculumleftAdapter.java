/*
 * Renders each left-column entry as one text view showing the subject, coloured according to the
 * item's checked flag.
 */
package com.fc62.pipiyang.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fc62.pipiyang.R;
import com.fc62.pipiyang.bean.VideoBean;

import java.util.List;

public class CurriculumleftAdapter extends BaseQuickAdapter<VideoBean.ListdataBean, BaseViewHolder> {


    public CurriculumleftAdapter(int layoutResId, @Nullable List<VideoBean.ListdataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.ListdataBean item) {

        TextView current = helper.getView(R.id.item_curriculum_left_classname);


        // Each call sets both colours, because a recycled row could otherwise keep the previous
        // item's highlight. Checked rows get #FF5151 text on white, and all others get #282828
        // text on #F0F0F0. The flag is only read here, so moving the highlight means changing
        // isChecked on the items and then notifying the adapter.
        boolean checked = item.isChecked();
        current.setTextColor(checked?Color.parseColor("#FF5151"):Color.parseColor("#282828"));
        current.setBackgroundColor(checked?Color.WHITE:Color.parseColor("#F0F0F0"));

        current.setText(item.getSubject());

    }

}
