/*
 * Presents a bottom-anchored, cancelable dialog with five option rows and a cancel row. Each
 * option tap goes to one registered ControlListener as an int code from 0 to 4. Every constructor
 * runs init, which inflates the layout, binds the views through ButterKnife, sizes and dims the
 * window and wires the clicks. Option taps leave the dialog open, so the listener decides whether
 * to dismiss it; here only the cancel row dismisses it.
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

public class AddTypeDialog extends Dialog {

    @BindView(R.id.tv_jingzhunquandi)
    TextView tv_jingzhunquandi;

    @BindView(R.id.tv_dadianquandi)
    TextView tv_dadianquandi;

    @BindView(R.id.tv_bianzoubianhua)
    TextView tv_bianzoubianhua;

    @BindView(R.id.tv_zouyiquan)
    TextView tv_zouyiquan;

    @BindView(R.id.tv_koulintianjia)
    TextView tv_koulintianjia;

    @BindView(R.id.tv_quxiao)
    TextView tv_quxiao;

    /**
     * Null until setListener is called; every option click checks it, so taps made before
     * registration are ignored.
     */
    private ControlListener controlListener;

    public AddTypeDialog(Context context) {
        super(context);
        init();
    }

    public AddTypeDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    protected AddTypeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        // Inflated with a null parent, so the root carries no parent layout params; the window
        // attributes below set the size instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_type, null);
        setContentView(view);
        // Binding must follow setContentView and come before the click wiring, because the
        // listeners below dereference the bound fields and would throw NullPointerException while
        // they are still null.
        ButterKnife.bind(this, view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is the screen width less two ScreenUtil.dp2px(16f) margins: if getScreenWidth
        // returns 1080 and dp2px returns 48, the width is 1080 - 96 = 984.
        attributes.width = ScreenUtil.getScreenWidth(getContext()) - 2 * ScreenUtil.dp2px(16f, getContext());
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setDimAmount(0.5f);
        tv_jingzhunquandi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes follow row order: 0 here, then 1, 2, 3 and 4 for the next rows; the
                // callback does not dismiss the dialog.
                if (controlListener != null)
                    controlListener.controlListener(0);
            }
        });
        tv_dadianquandi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlListener != null)
                    controlListener.controlListener(1);
            }
        });

        tv_bianzoubianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlListener != null)
                    controlListener.controlListener(2);
            }
        });

        tv_zouyiquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlListener != null)
                    controlListener.controlListener(3);
            }
        });

        tv_koulintianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlListener != null)
                    controlListener.controlListener(4);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog directly and sends no code to the listener.
                dismiss();
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns the option callbacks off.
     */
    public void setListener(ControlListener controlListener) {
        this.controlListener = controlListener;
    }

    public interface ControlListener {
        void controlListener(int type);
    }
}
