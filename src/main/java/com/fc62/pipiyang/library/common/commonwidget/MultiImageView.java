/*
 * View group that shows one square image per address, three per row, and reports taps by position.
 * setList rebuilds the children and starts loading each image. onMeasure sizes every cell from the
 * available width, and onLayout places each child using the size measured there.
 */
package com.fc62.pipiyang.library.common.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fc62.pipiyang.library.common.commonutils.ImageLoaderUtils;

import java.util.List;

/**
 * 九宫格图片：每行 3 张正方形图片，点击回调图片的位置
 */
public class MultiImageView extends ViewGroup {

    private static final int COLUMNS = 3;
    /**
     * Space between cells in both directions: 4 dp in pixels, for example 12 px at density 3.
     */
    private int gap;
    private OnItemClickListener mOnItemClickListener;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setList(List<String> list) {
        // Old children are removed first, so a second setList replaces them rather than appending;
        // an empty list leaves the view with no rows.
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it can be set before or after
                    // setList.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
            addView(imageView);
            // Loading starts once the view is added; an empty address leaves that cell cleared.
            ImageLoaderUtils.display(getContext(), imageView, list.get(i));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is used whatever the spec mode, so the view needs a definite width from its
        // parent.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 330, no padding, gap 12 gives (330 - 24) / 3 = 102 px per cell; integer
        // division drops any remainder.
        int cell = (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
        int count = getChildCount();
        // Rounds up: 4 images give (4 + 2) / 3 = 2 rows.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Two rows of 102 px with a 12 px gap give 216 px before padding; no children gives a
        // height of 0.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            // The column is the index mod 3 and the row is the index div 3: index 4 sits in column
            // 1, row 1, that is 114 px from the padding in the 102/12 example.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
