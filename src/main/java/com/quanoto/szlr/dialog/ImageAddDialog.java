/*
 * Offers a bottom-anchored, cancelable choice of two options plus a cancel row and reports every
 * tap to one ControlListener as 0, 1 or -1, with -1 for cancel. init, run from each constructor,
 * inflates dialog_image_add, binds the three views, sizes the window to the screen width less two
 * margins, dims it and wires the clicks. No tap dismisses the dialog here, so the listener must
 * close it, even for -1. Back press and outside taps still cancel it.
 */
package com.quanoto.szlr.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.szlr.R;

public class ImageAddDialog extends Dialog {

    @BindView(R.id.tv_paizhao)
    TextView tv_paizhao;

    @BindView(R.id.tv_xiangce)
    TextView tv_xiangce;

    @BindView(R.id.tv_quxiao)
    TextView tv_quxiao;

    /**
     * Null until setListener; while it is null, every tap, including cancel, does nothing.
     */
    private ControlListener controlListener;

    public ImageAddDialog(Context context) {
        super(context);
        init();
    }

    public ImageAddDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    protected ImageAddDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_image_add, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // For a screen width of 1080 and a dp2px(16f) of 48, the width is 1080 - 2 * 48 = 984.
        attributes.width = ScreenUtil.getScreenWidth(getContext()) - 2 * ScreenUtil.dp2px(16f, getContext());
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setDimAmount(0.5f);
        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlListener != null)
                    controlListener.controlListener(0);
            }
        });
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlListener != null)
                    controlListener.controlListener(1);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike AddTypeDialog's cancel row, this one only reports -1 and leaves the
                // dialog showing.
                if (controlListener != null)
                    controlListener.controlListener(-1);
            }
        });
    }

    /**
     * Replaces any earlier listener; with null the dialog can be closed only by back press or an
     * outside tap.
     */
    public void setListener(ControlListener controlListener) {
        this.controlListener = controlListener;
    }

    public interface ControlListener {
        void controlListener(int type);
    }
}
