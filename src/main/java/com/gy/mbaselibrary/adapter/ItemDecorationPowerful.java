package com.gy.mbaselibrary.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of sizePx in color between the items of a linear list: below each item but the last
 * (VERTICAL), or right of it (HORIZONTAL).
 */
public class ItemDecorationPowerful extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public ItemDecorationPowerful(int orientation, int color, int sizePx) {
        this.orientation = orientation;
        this.size = sizePx;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) return;
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.bottom = size;
        } else {
            outRect.right = size;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(bounds.left, child.getBottom(), bounds.right, bounds.bottom, paint);
            } else {
                c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            }
        }
    }
}
