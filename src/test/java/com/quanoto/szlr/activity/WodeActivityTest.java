/*
 * Follows WodeActivity for a logged-in user. The screen shows the nickname and "V1.0", and
 * v_banbentishi becomes visible once loading finishes. Four rows each open their own screen. The
 * version row asks for storage under 11104 and, once the permission is granted, starts
 * DownloadActivity for the server's apk; when that download finishes, an install view is started.
 * Logging out through the confirm dialog ends at LoginActivity with the user cleared and the
 * screen finishing.
 */
package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.bean.UserBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class WodeActivityTest extends AppTestBase {

    @Test
    public void minePageShowsUserUpdatesAndLogsOut() throws Exception {
        platformPermissions();
        UserBean user = login();
        WodeActivity a = start(WodeActivity.class, null);
        assertEquals(user.getNickname(), ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("V1.0", ((TextView) a.findViewById(R.id.tv_banben)).getText().toString());
        // The marker's visibility is set asynchronously, so it is polled rather than asserted.
        waitFor(() -> a.findViewById(R.id.v_banbentishi).getVisibility() == View.VISIBLE);

        int[] links = {R.id.rl_yijianfankui, R.id.rl_kefu, R.id.rl_huiyuanchongzhi, R.id.ib_right};
        Class<?>[] screens = {YijianfankuiActivity.class, KefuActivity.class, KaitongActivity.class, SetActivity.class};
        for (int i = 0; i < links.length; i++) {
            click(a.findViewById(links[i]));
            // links and screens pair by index: each row must open the class at the same position.
            assertEquals(screens[i].getName(), waitNext(a));
        }

        // storage permission refused: toast, no download
        click(a.findViewById(R.id.rl_banben));
        assertEquals(11104, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(11104, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限获取失败", toast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        click(a.findViewById(R.id.rl_banben));
        Intent download = shadowOf(a).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        // The expected url joins the server's /files path with its vcode.
        assertEquals(server.baseUrl() + "/files/update_" + server.vcode + ".apk", download.getStringExtra("downladurl"));
        assertEquals("apk", download.getStringExtra("filetype"));
        // Runs the download with the same intent the version row started.
        DownloadActivity d = start(DownloadActivity.class, download);
        Intent[] install = new Intent[1];
        // Both conditions are polled together, so the install intent is read only after the
        // download has closed. It is recorded on the Wode screen's shadow.
        waitFor(() -> d.isFinishing() && (install[0] = shadowOf(a).getNextStartedActivity()) != null);
        // ACTION_VIEW with the package-archive MIME type is how an apk is handed to the system
        // installer.
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());

        click(a.findViewById(R.id.tv_tuichudenglu));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), waitNext(a));
        assertNull(ProjectApp.getInstance().getUserBean());
        assertTrue(a.isFinishing());
    }
}
