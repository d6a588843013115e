/*
 * Sets the gap around each item of a RecyclerView: always space below, and side gaps chosen by the
 * list code.
 */
package com.renvivik.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 商品间距。List code 10010 is a one-column list; the other lists are two-column grids.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int listCode;
    private final int space;

    public SpaceItemDecoration(int listCode, int space) {
        this.listCode = listCode;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (listCode == 10010) {
            outRect.left = space;
            outRect.right = space;
        } else {
            // 两列：外侧整宽，中间各半
            boolean leftColumn = parent.getChildAdapterPosition(view) % 2 == 0;
            outRect.left = leftColumn ? space : space / 2;
            outRect.right = leftColumn ? space / 2 : space;
        }
    }
}
