package com.gy.mbaselibrary.inters;

/** Soft keyboard shown or hidden, with the height it covers. */
public interface IKeyBoardVisibleListener {
    void onSoftKeyBoardVisible(boolean visible, int windowBottom);
}
