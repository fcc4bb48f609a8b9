// Stand-in for the BaseRecyclerViewAdapterHelper section adapter: only what this app calls.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * 分组列表：组头行用 sectionHeadResId 布局并交给 convertHead，其余行交给 convert。
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * Header rows get view type 1 in this stub, whereas the library adapter marks section headers
     * with its own constant, 0x444.
     */
    private static final int TYPE_SECTION_HEAD = 1;
    private final int mSectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    protected int getDefItemViewType(int dataPosition) {
        return mData.get(dataPosition).isHeader ? TYPE_SECTION_HEAD : 0;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType == TYPE_SECTION_HEAD ? mSectionHeadResId : super.getLayoutId(viewType);
    }

    @Override
    protected void bind(K helper, T item) {
        if (item.isHeader) {
            convertHead(helper, item);
        } else {
            convert(helper, item);
        }
    }
}
