/*
 * Text view that starts limited to four lines with an ellipsis at the end and switches between
 * that limit and unlimited lines on each click.
 */
package com.fc62.pipiyang.library.common.commonwidget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可展开的文字：默认最多显示几行，点击展开全文，再点收起
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 4;
    /**
     * False at creation, which matches the four-line limit set in the constructor.
     */
    private boolean expanded = false;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        // Another listener set later with setOnClickListener replaces this toggle.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            }
        });
    }
}
