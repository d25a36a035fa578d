/*
 * Shows a bottom-anchored, cancelable dialog with four option rows and passes each tap to one
 * registered ControlListener as a code from 0 to 3. init, called from every constructor, inflates
 * dialog_edit_type, binds the four views, sizes and dims the window, then attaches the click
 * handlers. It has no cancel row of its own. It closes by back press, an outside tap or a dismiss
 * from the caller, since option taps leave it open.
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

public class EditTypeDialog extends Dialog {
    @BindView(R.id.tv_jingzhunquandi)
    TextView tv_jingzhunquandi;

    @BindView(R.id.tv_dadianquandi)
    TextView tv_dadianquandi;

    @BindView(R.id.tv_bianzoubianhua)
    TextView tv_bianzoubianhua;

    @BindView(R.id.tv_zouyiquan)
    TextView tv_zouyiquan;

    /**
     * Stays null until setListener; clicks are dropped while it is null.
     */
    private ControlListener controlListener;

    public EditTypeDialog(Context context) {
        super(context);
        init();
    }

    public EditTypeDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    protected EditTypeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_type, null);
        setContentView(view);
        // Must run before the click wiring below, which dereferences the bound fields.
        ButterKnife.bind(this, view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Screen width minus two ScreenUtil.dp2px(16f) values: with 720 and 32 the dialog is 720 -
        // 64 = 656 wide.
        attributes.width = ScreenUtil.getScreenWidth(getContext()) - 2 * ScreenUtil.dp2px(16f, getContext());
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setDimAmount(0.5f);
        tv_jingzhunquandi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows map to 0, 1, 2 and 3 in the order wired here; the dialog stays open after
                // the callback.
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
    }

    /**
     * A later call replaces the earlier listener; null stops all callbacks.
     */
    public void setListener(ControlListener controlListener) {
        this.controlListener = controlListener;
    }

    public interface ControlListener {
        void controlListener(int type);
    }
}
