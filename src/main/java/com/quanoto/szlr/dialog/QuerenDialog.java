/*
 * Builds the dialog from its layout in the constructor and wires both buttons to the same two
 * settings. The candiss flag and the listener are read at tap time, so the setters may be called
 * at any point before a tap.
 */
package com.quanoto.szlr.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quanoto.szlr.R;

/**
 * Centered confirm dialog: a title and cancel / confirm buttons. By default each button
 * dismisses the dialog before telling the XuanzeListener; setCandiss(false) leaves that to the
 * caller.
 */
public class QuerenDialog extends Dialog {

    private TextView tv_title;
    private TextView tv_cancle;
    private TextView tv_confirm;
    /**
     * True by default, so a tap closes the dialog unless the caller turns this off.
     */
    private boolean candiss = true;
    private XuanzeListener xuanzeListener;

    public QuerenDialog(Context context, int theme) {
        super(context, theme);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_queren, null);
        setContentView(view);
        tv_title = view.findViewById(R.id.tv_title);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed when the listener runs, and the listener always
                // receives null as its argument.
                if (candiss) dismiss();
                // Without a listener, a tap only dismisses, or does nothing when candiss is false.
                if (xuanzeListener != null) xuanzeListener.cancleListener(null);
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (candiss) dismiss();
                if (xuanzeListener != null) xuanzeListener.confirmListener(null);
            }
        });
    }

    /**
     * These getters give callers the views, so they can change labels or styling.
     */
    public TextView getTv_title() {
        return tv_title;
    }

    public TextView getTv_cancle() {
        return tv_cancle;
    }

    public TextView getTv_confirm() {
        return tv_confirm;
    }

    @Override
    public void setTitle(CharSequence title) {
        tv_title.setText(title);
    }

    public void setCandiss(boolean candiss) {
        this.candiss = candiss;
    }

    public void setXuanzeListener(XuanzeListener xuanzeListener) {
        this.xuanzeListener = xuanzeListener;
    }

    public interface XuanzeListener {
        void cancleListener(Object extre);

        void confirmListener(Object extre);
    }
}
