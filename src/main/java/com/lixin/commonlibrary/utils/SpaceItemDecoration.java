/*
 * Item spacing that adds fixed pixel gaps on the right and bottom of each RecyclerView item and
 * none on the top or left.
 */
package com.lixin.commonlibrary.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 在每一项的右边留 horizontal、下边留 vertical 像素的间距。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    public SpaceItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same insets, including the last row and column. With (8, 12), each
        // item is pushed 8 px from its right neighbour and 12 px from the item below.
        outRect.set(0, 0, horizontal, vertical);
    }
}
