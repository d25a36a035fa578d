/*
 * Sends every request class of the app to the test server and checks the bean built from each
 * parsed reply. Replies arrive on the listener, which stores the bean, or the exception on
 * failure, in got under the request's url. await polls got through waitFor and casts whatever it
 * finds to the type the caller names. Because got is keyed by url, a second request to the same
 * url would overwrite the first answer. The first three requests are awaited one by one, since
 * later requests need the user id and token from the SMS login.
 */
package com.quanoto.szlr.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.utils.IMSCodec;
import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.bean.UserBean;
import com.quanoto.szlr.net.bean.GetStsBean;
import com.quanoto.szlr.net.bean.GetVersionBean;
import com.quanoto.szlr.net.bean.LoginBean;
import com.quanoto.szlr.net.bean.NicknameEditBean;
import com.quanoto.szlr.net.bean.OrderCreateBean;
import com.quanoto.szlr.net.request.AppTaskRequest;
import com.quanoto.szlr.net.request.CallbackRequest;
import com.quanoto.szlr.net.request.CreateOrderRequest;
import com.quanoto.szlr.net.request.GetStsRequest;
import com.quanoto.szlr.net.request.GetVersionRequest;
import com.quanoto.szlr.net.request.LoginRequest;
import com.quanoto.szlr.net.request.NicknameEditRequest;
import com.quanoto.szlr.net.request.SendSmsRequest;
import com.quanoto.szlr.net.request.SmsLoginRequest;
import com.quanoto.szlr.net.request.UsecodeRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RequestsTest extends AppTestBase {

    /** url -> parsed bean handed to success (or the exception handed to fail). */
    private final Map<String, Object> got = new ConcurrentHashMap<>();
    private final BaseRequest.ActivityResponseListener listener = new BaseRequest.ActivityResponseListener() {
        @Override
        public <T> void success(String url, String method, T t, String result, Object extra, Map<String, Object> params,
                                Map<String, String> files, Map<String, String> headers) {
            got.put(url, t);
        }

        @Override
        public void fail(String url, String method, Exception e, Object extra, Map<String, Object> params,
                         Map<String, String> files, Map<String, String> headers) {
            got.put(url, e);
        }

        @Override
        public void parseNetworkResponse(String url, String method, List<String> listFiles) {
        }
    };

    @SuppressWarnings("unchecked")
    private <T> T await(String url) throws Exception {
        waitFor(() -> got.containsKey(url));
        // The cast is unchecked. If a request failed, got holds its exception, and the caller's
        // bean type then fails with a ClassCastException at the assignment or getter. That shows
        // up as a test error rather than an assertion failure.
        return (T) got.get(url);
    }

    @Test
    public void eachRequestPostsItsParamsAndHandsBackTheBean() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        String phone = "13900002424";
        // The phone number is encrypted with IMSCodec for sendSms, while smslogin below takes it
        // in plain text.
        new SendSmsRequest(c, listener).sendSms(IMSCodec.encrypt(phone, "YOUR_SMS_KEY"));
        assertEquals(0, this.<BaseBean>await(RequestAddress.URL_SENDSMS).getStatue());
        new SmsLoginRequest(c, listener).smslogin(phone, server.smsCode(phone));
        UserBean u = this.<LoginBean>await(RequestAddress.URL_SMSLOGIN).getData();
        // The server is expected to give an SMS account a nickname ending in the phone's last four
        // digits, here 2424.
        assertTrue(u.getNickname().endsWith("2424"));
        new LoginRequest(c, listener).login(2, null, null, null, "admin", "admin123");
        assertEquals("admin", this.<LoginBean>await(RequestAddress.URL_LOGIN).getData().getNickname());

        // From here on every request is sent before any is awaited, so their answers can arrive in
        // any order. Keying got by url is what lets the awaits below pick each one out.
        new GetVersionRequest(c, listener).getversion();
        new NicknameEditRequest(c, listener).nickEdit(u.getUserid(), u.getToken(), "小林");
        new CreateOrderRequest(c, listener).createOrder(u.getUserid(), u.getToken(), "price_season", 0);
        new GetStsRequest(c, listener).getSts(u.getUserid(), u.getToken(), "png", 3600, "heads");
        new CallbackRequest(c, listener).callback(u.getUserid(), u.getToken(), "请求类反馈");
        new UsecodeRequest(c, listener).useCode(u.getUserid(), u.getToken(), "CODE-1");
        AppTaskRequest task = new AppTaskRequest(c, listener);
        task.errorAdd("boom");
        task.newUser();
        task.upApp();
        task.liveUser();

        assertEquals(server.vcode, this.<GetVersionBean>await(RequestAddress.URL_GETVERSION).getData().getVcode());
        assertEquals("修改成功", this.<NicknameEditBean>await(RequestAddress.URL_NICKEDIT).getMessage());
        assertTrue(this.<OrderCreateBean>await(RequestAddress.URL_CREATEORDER).getData().getPrepayId().startsWith("wx"));
        assertEquals(0, this.<GetStsBean>await(RequestAddress.URL_GETSTS).getStatue());
        assertEquals(0, this.<BaseBean>await(RequestAddress.URL_CALLBACK).getStatue());
        assertTrue(server.feedbacks.contains("请求类反馈"));
        // Usecode is the one expected refusal. It still reaches success as a bean with statue 2
        // and the message 兑换码无效, not fail; an exception here would break the BaseBean assignment.
        BaseBean refused = await(RequestAddress.URL_USECODE);
        assertEquals(2, refused.getStatue());
        assertEquals("兑换码无效", refused.getMessage());
        for (String url : new String[]{AppTaskRequest.URL_ADDERROR, AppTaskRequest.URL_NEWUSER, AppTaskRequest.URL_UPAPP,
                AppTaskRequest.URL_LIVEUSER}) {
            assertEquals(0, this.<BaseBean>await(url).getStatue());
        }
        // Each report is recorded by the server as its path plus the text sent. The three app
        // reports carry YOUR_APP_ID, not the user's id or token.
        assertTrue(server.reports.contains("error/addError boom"));
        assertTrue(server.reports.containsAll(java.util.Arrays.asList("app/newUser YOUR_APP_ID", "app/upApp YOUR_APP_ID",
                "app/liveUser YOUR_APP_ID")));
    }
}
