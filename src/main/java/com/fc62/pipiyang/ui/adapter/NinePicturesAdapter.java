/*
 * Backs a grid of selected picture paths followed by one add cell, which disappears once mMax
 * pictures are held. addAll appends paths and refreshes the grid. getCount and getView use the
 * photo count to decide which position is the add cell, and a tap on that cell is reported to the
 * OnClickAddListener with its position.
 */
package com.fc62.pipiyang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.library.common.commonutils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖图片九宫格：已选图片之后跟一个添加格，满 max 张后不再显示添加格
 */
public class NinePicturesAdapter extends BaseAdapter {

    private final Context mContext;
    private final int mMax;
    private final OnClickAddListener mOnClickAddListener;
    private final List<String> mPhotos = new ArrayList<>();

    public interface OnClickAddListener {
        void onClickAdd(int position);
    }

    public NinePicturesAdapter(Context context, int max, OnClickAddListener onClickAddListener) {
        mContext = context;
        mMax = max;
        mOnClickAddListener = onClickAddListener;
    }

    public void addAll(List<String> photos) {
        mPhotos.addAll(photos);
        notifyDataSetChanged();
    }

    public int getPhotoCount() {
        return mPhotos.size();
    }

    @Override
    public int getCount() {
        // With mMax 9, 3 photos give 4 cells, the last being the add cell, while 9 or more photos
        // give 9 cells and no add cell. addAll does not trim, so photos beyond mMax are kept but
        // not shown.
        return mPhotos.size() < mMax ? mPhotos.size() + 1 : mMax;
    }

    @Override
    public String getItem(int position) {
        // The add cell has no item, so it yields null.
        return position < mPhotos.size() ? mPhotos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nine_picture, parent, false);
        }
        ImageView picture = convertView.findViewById(R.id.item_nine_picture_img);
        View add = convertView.findViewById(R.id.item_nine_picture_add);
        // A recycled view may come from either kind of cell, so both visibilities and the click
        // listener are set on every call.
        boolean isAdd = position >= mPhotos.size();
        picture.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        add.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        if (isAdd) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickAddListener.onClickAdd(position);
                }
            });
        } else {
            convertView.setOnClickListener(null);
            ImageLoaderUtils.display(mContext, picture, mPhotos.get(position));
        }
        return convertView;
    }
}
