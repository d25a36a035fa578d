/*
 * Shows a full-width, undimmed text-entry bar at the bottom of the screen and hands the trimmed
 * input to one registered SendListener when the send view is tapped. init, run from each
 * constructor, inflates dialog_fasongxiaoxi, binds the input and send views and wires the click.
 * Blank input produces a toast instead of a callback. A successful send neither clears the field
 * nor closes the dialog; getEt_xiaoxi gives callers the field itself.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.szlr.R;

public class FasongxiaoxiDialog extends Dialog {

    @BindView(R.id.tv_fasong)
    TextView tv_fasong;

    @BindView(R.id.et_xiaoxi)
    EditText et_xiaoxi;

    /**
     * Returns the bound field itself, which is null before binding or after unbind.
     */
    public EditText getEt_xiaoxi() {
        return et_xiaoxi;
    }

    private SendListener listener;

    public FasongxiaoxiDialog(Context context) {
        super(context);
        init();
    }

    public FasongxiaoxiDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    protected FasongxiaoxiDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fasongxiaoxi, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // Zero dim keeps the content behind the dialog fully visible.
        window.setDimAmount(0.0f);
        tv_fasong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means "  hi " is sent as "hi", and whitespace-only text counts as empty
                // and triggers the toast.
                String xiaoxi = et_xiaoxi.getText().toString().trim();
                if (StringUtil.isEmpty(xiaoxi)) {
                    ToastUtil.showToast(getContext(), "请输入内容");
                    return;
                }
                // No callback happens when no listener is set, and the text stays in the field
                // either way.
                if (listener != null)
                    listener.sendListener(xiaoxi);
            }
        });
    }

    public void setListener(SendListener listener) {
        this.listener = listener;
    }

    public interface SendListener {
        void sendListener(String content);
    }
}
