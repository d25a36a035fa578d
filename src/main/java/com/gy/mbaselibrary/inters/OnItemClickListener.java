package com.gy.mbaselibrary.inters;

import android.view.View;

/** Row click reported by a list adapter: the view, the adapter class, the position and a tag. */
public interface OnItemClickListener {
    void itemClickListener(View view, Class clz, int position, Object tag);
}
