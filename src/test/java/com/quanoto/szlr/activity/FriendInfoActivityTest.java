/*
 * Checks the companion profile screen against a companion that was created at the server and
 * stored locally, then follows a personality edit through to the reopened Main screen. The
 * addFriend helper posts the companion, parses the server's JSON answer into FriendDataBean and
 * stores its data as the default friend, so the profile shows what the server returned. The test
 * checks the fields shown, the personality tags and the voice preview's icons. It then opens the
 * personality screen from the profile's edit button, chooses two rows and saves. Finally it
 * expects the stored friend to be updated, and the profile to start Main and finish.
 */
package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.R;
import com.quanoto.szlr.bean.UserBean;
import com.quanoto.szlr.net.bean.FriendDataBean;
import com.quanoto.szlr.util.UserUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class FriendInfoActivityTest extends AppTestBase {

    @Test
    public void profileShowsTheCompanionAndAnEditReopensMain() throws Exception {
        addFriend(login());
        FriendInfoActivity info = start(FriendInfoActivity.class, null);
        assertEquals("小美", text(info, R.id.tv_friendname));
        assertEquals(R.mipmap.xingbienv, icon(info, R.id.iv_friendxingbie));
        assertEquals("初识", text(info, R.id.tv_guanxi));
        assertEquals("我们是同事。", text(info, R.id.tv_jingli));
        assertEquals("四川话", text(info, R.id.tv_yinseleixing));
        TagFlowLayout tags = info.findViewById(R.id.fl_xingge);
        // The posted description 温柔、可爱、幽默 becomes three tags in order, so the third tag holds the
        // last word.
        assertEquals(3, tags.getChildCount());
        assertEquals("幽默", ((TextView) tags.getChildAt(2).findViewById(R.id.tv_xingge)).getText().toString());
        // voice preview: pause icon while the clip plays, play icon once it ends
        click(info.findViewById(R.id.ib_play));
        assertEquals(R.mipmap.friendinfo_zanting, icon(info, R.id.ib_play));
        // Each poll advances the looper by 100 ms so that the end of the clip can be handled; the
        // wait ends when the play icon returns.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return icon(info, R.id.ib_play) == R.mipmap.friendinfo_bofang;
        });
        // personality edit: empty choice refused, then the server's answer is stored and Main reopened
        click(info.findViewById(R.id.ib_xinggexiugai));
        Intent intent = shadowOf(info).getNextStartedActivity();
        XuanzeXinggeActivity edit = start(XuanzeXinggeActivity.class, intent);
        // Nothing is chosen yet, so the edit screen refuses with a toast and stays open.
        click(edit.findViewById(R.id.rl_next));
        assertEquals("请选择性格", toast());
        RecyclerView list = edit.findViewById(R.id.rv_xingge);
        // Rows 1 and 3 are saved as 体贴、活泼, joined in row order.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        click(list.findViewHolderForAdapterPosition(3).itemView);
        click(edit.findViewById(R.id.rl_next));
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        // By the time the edit screen finishes, the stored default friend already holds the new
        // description.
        assertEquals("体贴、活泼", UserUtil.getDefaultFriend(info).getXinggemiaoshu());
        // Advancing the looper by 200 ms lets the profile run its pending step, after which it has
        // started Main and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertTrue(info.isFinishing());
    }

    /** Adds the companion at the server (as the create flow's last step does) and stores it. */
    private static void addFriend(UserBean user) throws Exception {
        // Unlike the admin test, this post also sends the image URL, the voice id, the preview
        // clip URL and the voice type, all of which the profile displays.
        FormBody body = new FormBody.Builder().add("userid", user.getUserid()).add("token", user.getToken())
                .add("friendname", "小美").add("sex", "1").add("moxingid", "xingxiang_nv1")
                .add("moxingimageurl", server.baseUrl() + "/files/xingxiang_nv1.png")
                .add("moxingdownloadurl", server.baseUrl() + "/files/xingxiang_nv1.zip")
                .add("yinseid", "102002").add("shitingurl", server.baseUrl() + "/files/yinse_102002.wav")
                .add("yinseleixing", "四川话").add("xinggemiaoshu", "温柔、可爱、幽默").add("jinglimiaoshu", "我们是同事。").build();
        String answer = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "/kdgk/szlrFriend/addFriend").post(body).build()).execute().body().string();
        // Storing the parsed data, rather than a friend built by hand, makes the profile show
        // exactly what the server saved.
        UserUtil.setDefaultFriend(new Gson().fromJson(answer, FriendDataBean.class).getData(), RuntimeEnvironment.getApplication());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

}
