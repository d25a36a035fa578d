/*
 * Walks SetActivity with a logged-in user. The shown id is copied to the clipboard, and the two
 * list rows open XieyiActivity with xieyileixing 3 and 4. The cache row asks for storage under
 * request code 11104 and opens QingchuhuancunActivity only after the permissions are granted. The
 * logout and account-removal rows each show a confirm dialog whose confirm leads to LoginActivity
 * with the user cleared, so each pass logs in again first.
 */
package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.bean.UserBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SetActivityTest extends AppTestBase {

    @Test
    public void settingsCopyIdListsCacheAndLeave() throws Exception {
        platformPermissions();
        UserBean user = login();
        SetActivity a = start(SetActivity.class, null);
        assertEquals(user.getUserid(), ((TextView) a.findViewById(R.id.tv_yonghuid)).getText().toString());
        click(a.findViewById(R.id.rl_fuzhiid));
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.getUserid(), clip.getPrimaryClip().getItemAt(0).getText().toString());

        int[] lists = {R.id.rl_gerenxinxishoujiqingdan, R.id.rl_disanfangxinxigongxiangqingdan};
        for (int i = 0; i < lists.length; i++) {
            click(a.findViewById(lists[i]));
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(XieyiActivity.class.getName(), next.getComponent().getClassName());
            // Row i opens type 3 + i: 3 for the first list and 4 for the second.
            assertEquals(3 + i, next.getIntExtra("xieyileixing", -1));
        }

        click(a.findViewById(R.id.rl_qingchuhuancun));
        assertEquals(11104, shadowOf(a).getLastRequestedPermission().requestCode);
        // Replies to request 11104 directly with a denial, which must give the "获取存储权限失败" toast
        // and open nothing.
        a.onRequestPermissionsResult(11104, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("获取存储权限失败", toast());
        // With all four permissions granted at the application, the second tap must reach the
        // cache screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        click(a.findViewById(R.id.rl_qingchuhuancun));
        assertEquals(QingchuhuancunActivity.class.getName(), waitNext(a));

        int[] leave = {R.id.rl_exit, R.id.rl_zhuxiao};
        String[] titles = {"是否确认退出登录", "是否确认注销当前账号"};
        for (int i = 0; i < leave.length; i++) {
            // Confirming clears the user, so every pass needs a fresh login and a new SetActivity.
            login();
            SetActivity s = start(SetActivity.class, null);
            click(s.findViewById(leave[i]));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(titles[i], ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            dialog.findViewById(R.id.tv_confirm).performClick();
            assertEquals(LoginActivity.class.getName(), waitNext(s));
            assertNull(ProjectApp.getInstance().getUserBean());
        }
    }
}
