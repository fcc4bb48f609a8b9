// Stand-in for the BaseRecyclerViewAdapterHelper section entity: only what this app calls.
package com.chad.library.adapter.base.entity;

/**
 * 分组列表的一行：组头（isHeader, header）或组内条目（t）。
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
