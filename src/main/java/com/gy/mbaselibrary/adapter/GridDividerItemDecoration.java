package com.gy.mbaselibrary.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of sizePx in color between the cells of a grid (none on the outer edges); the columns
 * keep equal widths.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final Paint paint = new Paint();

    public GridDividerItemDecoration(int sizePx, int color) {
        this.size = sizePx;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int span = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        int column = position % span;
        outRect.left = column * size / span;
        outRect.right = size - (column + 1) * size / span;
        outRect.top = position >= span ? size : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            c.drawRect(bounds.left, bounds.top, bounds.right, child.getTop(), paint);
            c.drawRect(bounds.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), bounds.right, child.getBottom(), paint);
        }
    }
}
