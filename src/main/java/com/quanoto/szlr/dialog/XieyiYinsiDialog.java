/*
 * Shows the agreement dialog from its layout and maps four views to one listener callback by
 * index. Back and outside taps are disabled, so only the listener can close it.
 */
package com.quanoto.szlr.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.quanoto.szlr.R;

/**
 * First-start agreement dialog. It cannot be cancelled and never dismisses itself: each action
 * tells the XieyiListener 0 user agreement, 1 privacy agreement, 2 disagree or 3 agree.
 */
public class XieyiYinsiDialog extends Dialog {

    private XieyiListener xieyiListener;

    public XieyiYinsiDialog(Context context, int theme) {
        super(context, theme);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_xieyiyinsi, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The index in this array is the type code sent, so reordering the array changes what
        // callers receive.
        int[] ids = {R.id.tv_yonghuxieyi, R.id.tv_yinsixieyi, R.id.tv_butongyi, R.id.tv_tongyi};
        for (int i = 0; i < ids.length; i++) {
            // Each click handler needs its own final copy of the index.
            final int type = i;
            view.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps do nothing, and the dialog cannot be closed.
                    if (xieyiListener != null) xieyiListener.xieyiListener(type);
                }
            });
        }
    }

    public void setLoginListener(XieyiListener xieyiListener) {
        this.xieyiListener = xieyiListener;
    }

    public interface XieyiListener {
        void xieyiListener(int type);
    }
}
