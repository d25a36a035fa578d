package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/*
 * Stand-in for the flow-layout library's tag layout (no registry serves that library): a
 * FlowLayout holding one child per adapter item.
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the children with adapter.getView(this, position, item) for each item. */
    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
