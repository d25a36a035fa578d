/*
 * Shows a centred, undimmed, non-cancelable spinner whose image rotates while visible, with an
 * optional message below it. show(String) loads and starts the rotation only when the dialog is
 * not yet showing. The dismiss listener set in init stops the rotation and drops the Animation, so
 * the next show starts fresh. Back press and outside taps do not close it, so every show needs a
 * matching dismiss from the caller.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.szlr.R;

public class LoadingDialog extends Dialog {

    @BindView(R.id.iv_image_loading)
    ImageView iv_image;

    @BindView(R.id.tv_message)
    TextView tv_message;

    private Animation animation;

    public LoadingDialog(Context context) {
        super(context);
        init();
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    protected LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);
        setContentView(view);
        // Binds through the dialog's window, so it must come after setContentView or the lookups
        // fail.
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0f);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                iv_image.clearAnimation();
                animation = null;
            }
        });
    }

    @Override
    public void show() {
        // Plain show() passes no message, which hides the message line.
        show(null);
    }

    public void show(String message) {
        if (!isShowing()) {
            // Calls super.show() rather than show() to avoid recursing back into show(null); a
            // repeat call while visible skips this block and only updates the message.
            super.show();
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_base);
            iv_image.setAnimation(animation);
        }
        // When StringUtil.isEmpty holds for the message the text line is hidden; otherwise it is
        // shown with the text from StringUtil.getUIStr.
        if (StringUtil.isEmpty(message)) {
            tv_message.setVisibility(View.GONE);
        } else {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(StringUtil.getUIStr(message));
        }
    }
}
