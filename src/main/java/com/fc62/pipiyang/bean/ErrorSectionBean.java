/*
 * Each instance is one row of a sectioned adapter: through the SectionEntity constructors, a
 * header row holds only its text and an item row holds one ErrorBean DataBean.
 */
package com.fc62.pipiyang.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * ErrorBean 分组列表的一行：组头或组内条目
 */
public class ErrorSectionBean extends SectionEntity<ErrorBean.ListdataBean.DataBean> {

    public ErrorSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ErrorSectionBean(ErrorBean.ListdataBean.DataBean t) {
        super(t);
    }
}
