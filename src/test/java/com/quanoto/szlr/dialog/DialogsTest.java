/*
 * Drives five dialogs through clicks and the back key on a started FullActivity and checks what
 * their listeners receive and whether each dialog stays open. One codes list is shared by the
 * three option dialogs and cleared between them, so each assertion sees only that dialog's taps,
 * in order. The confirm dialog records into its own list of words. Views are clicked by id through
 * tap, so a missing id fails with a NullPointerException rather than an assertion.
 */
package com.quanoto.szlr.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.R;
import com.quanoto.szlr.activity.FullActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogsTest extends AppTestBase {

    @Test
    public void optionsReportTheirCodesAndCancelAsDocumented() {
        Activity a = start(FullActivity.class, null);
        List<Integer> codes = new ArrayList<>();
        // AddTypeDialog: five options 0..4 (dialog stays open); cancel only dismisses
        AddTypeDialog add = new AddTypeDialog(a, R.style.bottom_dialog_base);
        add.setListener(codes::add);
        add.show();
        // The ids are tapped in the order their codes are expected. The list 0..4 therefore pins
        // each id to its own code, not just the set of codes.
        tap(add, R.id.tv_jingzhunquandi, R.id.tv_dadianquandi, R.id.tv_bianzoubianhua, R.id.tv_zouyiquan, R.id.tv_koulintianjia);
        assertTrue(add.isShowing());
        tap(add, R.id.tv_quxiao);
        assertFalse(add.isShowing());
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), codes);
        // EditTypeDialog: four options 0..3; no cancel button, back closes it
        codes.clear();
        EditTypeDialog edit = new EditTypeDialog(a, R.style.bottom_dialog_base);
        edit.setListener(codes::add);
        edit.show();
        tap(edit, R.id.tv_jingzhunquandi, R.id.tv_dadianquandi, R.id.tv_bianzoubianhua, R.id.tv_zouyiquan);
        assertEquals(Arrays.asList(0, 1, 2, 3), codes);
        // onBackPressed is called directly on the dialog, so this checks the dialog's own back
        // handling without sending a key event.
        edit.onBackPressed();
        assertFalse(edit.isShowing());
        // ImageAddDialog: camera 0, album 1, cancel -1, none of them dismisses
        codes.clear();
        ImageAddDialog image = new ImageAddDialog(a, R.style.bottom_dialog_base);
        image.setListener(codes::add);
        image.show();
        tap(image, R.id.tv_paizhao, R.id.tv_xiangce, R.id.tv_quxiao);
        assertEquals(Arrays.asList(0, 1, -1), codes);
        assertTrue(image.isShowing());
        // LoadingDialog: message shown or hidden; back does not cancel it
        LoadingDialog loading = new LoadingDialog(a, R.style.netdialog_base);
        loading.show("加载中");
        TextView message = loading.findViewById(R.id.tv_message);
        assertEquals("加载中", message.getText().toString());
        // The message view found above is reused here. show() with no text after show(text) must
        // hide that same TextView.
        loading.show();
        assertEquals(View.GONE, message.getVisibility());
        loading.onBackPressed();
        assertTrue(loading.isShowing());
        loading.dismiss();
        assertFalse(loading.isShowing());
        // QuerenDialog: each button dismisses then tells the listener, unless setCandiss(false)
        List<String> said = new ArrayList<>();
        QuerenDialog queren = new QuerenDialog(a, R.style.common_dialog_base);
        queren.setXuanzeListener(new QuerenDialog.XuanzeListener() {
            public void cancleListener(Object extre) { said.add("cancel"); }
            public void confirmListener(Object extre) { said.add("confirm"); }
        });
        queren.setTitle("确定退出吗？");
        // The title is read back before show, so setTitle has to work on a dialog that has not
        // been shown yet.
        assertEquals("确定退出吗？", queren.getTv_title().getText().toString());
        queren.show();
        tap(queren, R.id.tv_confirm);
        assertFalse(queren.isShowing());
        // With setCandiss(false) the cancel tap still reaches the listener. That is why said ends
        // with both words while the dialog stays open.
        queren.setCandiss(false);
        queren.show();
        tap(queren, R.id.tv_cancle);
        assertTrue(queren.isShowing());
        assertEquals(Arrays.asList("confirm", "cancel"), said);
    }

    /**
     * Clicks each id in turn on the dialog's own views. A view id not found in the dialog gives
     * null here, and performClick then throws.
     */
    private static void tap(Dialog dialog, int... ids) {
        for (int id : ids) dialog.findViewById(id).performClick();
    }
}
