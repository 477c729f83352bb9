// Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library): an item that tells
// BaseMultiItemQuickAdapter which row type (layout) it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
