/*
 * Adds a single-selection index to a BaseQuickAdapter. Subclasses read selectedPosition while
 * binding rows, and setSelectedPosition moves the mark by refreshing only the rows involved.
 */
package com.allelix.ake.fkl.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 自带单选position的adapter
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /**
     * Starts at 0 by Java default unless a subclass sets another value, such as -1 for no
     * selection.
     */
    protected int selectedPosition;

    public BaseCheckPositionAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 获取当前选中的position
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 设置要选中的item的position
     *
     * @return 如果设置选中的position合法并且不等于上一次的值，则返回true，反之则返回false
     */
    public boolean setSelectedPosition(int position) {
        if (position >= getItemCount() || position < 0) {
            return false;
        }
        if (selectedPosition == position) {
            return false;
        }
        int old = selectedPosition;
        selectedPosition = position;
        // Refreshes the old row so it drops its mark, then the new row so it shows it; moving from
        // 2 to 4 rebinds rows 2 and 4 only.
        notifyItemChanged(old);
        notifyItemChanged(selectedPosition);
        return true;
    }
}
