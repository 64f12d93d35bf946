/*
 * Draws a divider drawable under each visible row of a RecyclerView, spanning the list's width
 * inside its left and right padding.
 */
package com.ralviria.foldergallery.activity;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    final PreviewActivity activity;
    private Drawable divider;

    public DividerItemDecoration(PreviewActivity previewActivity, Drawable drawable) {
        this.activity = previewActivity;
        this.divider = drawable;
    }

    /**
     * onDrawOver runs after the rows are drawn, so the dividers paint on top of them.
     */
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int paddingLeft = recyclerView.getPaddingLeft();
        int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            // The top sits below the child's bottom margin and the height is the drawable's
            // intrinsic height: a row ending at 200 with margin 4 and a 2 px divider gives y 204
            // to 206.
            int bottom = childAt.getBottom() + layoutParams.bottomMargin;
            this.divider.setBounds(paddingLeft, bottom, width, this.divider.getIntrinsicHeight() + bottom);
            this.divider.draw(canvas);
        }
    }
}
