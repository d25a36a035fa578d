// Stand-in for the app's backend (the /kdgk/... API on *.example hosts, the files it links to) and for the
// chat model's chat-completions endpoint (volcengine Ark). Neither can be reached here; this small in-memory
// server replaces both for tests and local runs (point the app at it with -Dmbase.server=baseUrl()).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers use the app's envelope {statue, message, data}: statue 0 success, 1 session invalid (the app's
 * re-login path), 2 refused with a message. Billing stands in unpaid: only test code makes a user VIP.
 */
public class BackendServer {
    /** The key LoginActivity gives IMSCodec for the phone number. */
    static final String SMS_KEY = "YOUR_SMS_KEY";
    static final long DAY = 24L * 3600 * 1000;

    /** Test-only: userid -> membership end time (ms). No endpoint, setting or start fills it. */
    public final Map<String, Long> vipUntil = new ConcurrentHashMap<>();
    /** Version code that version/getversion offers. */
    public volatile int vcode = 100;
    /** Feedback contents received by callback/addCallback2. */
    public final List<String> feedbacks = new CopyOnWriteArrayList<>();
    /** Reports received by app/newUser, app/upApp, app/liveUser and error/addError ("route text"). */
    public final List<String> reports = new CopyOnWriteArrayList<>();

    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, String> admins;
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger ids = new AtomicInteger();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();   // userid -> user
    private final Map<String, String> logins = new ConcurrentHashMap<>();      // login key -> userid
    private final Map<String, JsonObject> friends = new ConcurrentHashMap<>(); // userid -> companion
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();    // phone -> code
    private final Set<String> apiKeys = ConcurrentHashMap.newKeySet();         // chat-model keys handed out
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** Starts on 127.0.0.1 (port 0 = any free port); adminAccounts maps account to password (logintype 2). */
    public static BackendServer start(int port, Map<String, String> adminAccounts) throws IOException {
        return new BackendServer(port, adminAccounts);
    }

    private BackendServer(int port, Map<String, String> adminAccounts) throws IOException {
        admins = adminAccounts == null ? new HashMap<String, String>() : new HashMap<>(adminAccounts);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        InputStream in = BackendServer.class.getResourceAsStream("catalogue.json");
        data = JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", baseUrl())).getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this phone (null if none is pending). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Test-only: makes the user a member for 30 days from now. */
    public void vip(String userid) {
        vipUntil.put(userid, System.currentTimeMillis() + 30 * DAY);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            if (path.equals("/api/v3/chat/completions")) {
                chat(ex, body);
                return;
            }
            if (!path.startsWith("/kdgk/")) {
                file(ex, path.substring(path.lastIndexOf('/') + 1));
                return;
            }
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            if (!body.trim().startsWith("{")) parse(body, p);
            JsonObject answer;
            try {
                answer = api(path.substring("/kdgk/".length()), p);
            } catch (NumberFormatException e) {
                answer = answer(2, "参数错误", null);
            }
            if (answer == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject api(String route, Map<String, String> p) throws Exception {
        switch (route) {
            case "user/login": return login(p);
            case "user/sendSms": return sendSms(p.get("phone"));
            case "user/smsloginnew": {
                String phone = p.get("phone"), code = smsCodes.get(String.valueOf(phone));
                if (code == null || !code.equals(p.get("code"))) return answer(2, "验证码错误", null);
                smsCodes.remove(phone);
                return signIn("phone:" + phone, "用户" + phone.substring(phone.length() - 4));
            }
            case "szlrFriend/getDefaultFriend": {
                String userid = String.valueOf(p.get("userid"));
                if (!users.containsKey(userid)) return answer(1, "用户不存在，请重新登录", null);
                return answer(0, "获取成功", friends.get(userid));
            }
            case "szlrXingxiang/getXingxiangLiebiao": return answer(0, "获取成功", byXingbie("xingxiang", p.get("xingbie")));
            case "szlrYinse/getYinseLiebiao": return answer(0, "获取成功", byXingbie("yinse", p.get("xingbie")));
            case "price/pricelist": return answer(0, "获取成功", data.get("prices"));
            case "xieyi/getByAppAndLeixing": {
                String leixing = String.valueOf(p.get("xieyileixing"));
                JsonElement x = data.getAsJsonObject("xieyi").get(leixing);
                if (x == null) return answer(2, "协议不存在", null);
                JsonObject xieyi = x.getAsJsonObject().deepCopy();
                xieyi.addProperty("xieyiid", "xieyi" + leixing);
                xieyi.addProperty("xieyileixing", Integer.parseInt(leixing));
                xieyi.addProperty("appid", p.get("appid"));
                return answer(0, "获取成功", xieyi);
            }
            case "version/getversion": {
                JsonObject v = new JsonObject();
                v.addProperty("vcode", vcode);
                v.addProperty("downloadurl", baseUrl() + "/files/update_" + vcode + ".apk");
                return answer(0, "获取成功", v);
            }
            case "app/getQQqun": return answer(0, "获取成功", data.get("qqqun"));
            case "app/newUser": case "app/upApp": case "app/liveUser": case "error/addError":
                reports.add(route + " " + (p.containsKey("errorstr") ? p.get("errorstr") : p.get("appid")));
                return answer(0, "成功", null);
        }
        // Everything below sends userid + token.
        String userid = String.valueOf(p.get("userid"));
        JsonObject user = users.get(userid);
        if (user == null || !user.get("token").getAsString().equals(p.get("token")))
            return answer(1, "长时间未使用或重复登录，请重新登录", null);
        switch (route) {
            case "user/isvip": {
                Long end = vipUntil.get(userid);
                JsonObject d = new JsonObject();
                d.addProperty("isvip", isVip(userid));
                d.addProperty("currenttime", System.currentTimeMillis());
                if (end != null) {
                    JsonObject vip = new JsonObject();
                    vip.addProperty("endtime", end);
                    d.add("vip", vip);
                }
                return answer(0, "获取成功", d);
            }
            case "user/updateNickname": {
                if (isEmpty(p.get("nickname"))) return answer(2, "请输入昵称", null);
                user.addProperty("nickname", p.get("nickname"));
                return answer(0, "修改成功", null);
            }
            case "common/getSzlrTokenAndApikey": {
                boolean vip = isVip(userid);
                JsonObject keys = null;
                if (vip) {
                    keys = new JsonObject();
                    String hsKey = "standin-ark-" + UUID.randomUUID();
                    apiKeys.add(hsKey);
                    // Only hsApiKey is checked by this server, in chat(). The tx values are made
                    // up and would not authenticate with the real cloud speech and TTS services.
                    keys.addProperty("txSecretId", "standin-tx-id");
                    keys.addProperty("txSecretKey", "standin-tx-key");
                    keys.addProperty("txToken", "standin-tx-" + UUID.randomUUID());
                    keys.addProperty("txRequestId", UUID.randomUUID().toString());
                    keys.addProperty("hsApiKey", hsKey);
                    keys.addProperty("hsRequestId", UUID.randomUUID().toString());
                }
                JsonObject a = answer(0, "获取成功", keys);
                a.addProperty("isvip", vip);
                return a;
            }
            case "szlrFriend/addFriend": {
                JsonObject f = new JsonObject();
                int id = ids.incrementAndGet();
                f.addProperty("id", id);
                f.addProperty("friendid", "friend" + id);
                f.addProperty("userid", userid);
                f.addProperty("guanxi", 0);
                f.addProperty("qinmidu", 0);
                f.addProperty("yinsesfkl", false);
                if (!set(f, p, "friendname", "sex", "moxingid", "moxingdownloadurl", "yinseid", "xinggemiaoshu", "jinglimiaoshu"))
                    return answer(2, "参数不完整", null);
                for (String k : new String[]{"usernickname", "moxingimageurl", "shitingurl", "yinseleixing"})
                    if (p.containsKey(k)) f.addProperty(k, p.get(k));
                friends.put(userid, f);
                return answer(0, "添加成功", f);
            }
            case "szlrFriend/editXingge": return edit(userid, p, "xinggemiaoshu");
            case "szlrFriend/editGuanxi": return edit(userid, p, "guanxi");
            case "szlrFriend/editJingli": return edit(userid, p, "jinglimiaoshu");
            case "szlrFriend/editFriendNameAndSexAndXingxiang":
                return edit(userid, p, "friendname", "sex", "moxingid", "moxingimageurl", "moxingdownloadurl");
            case "szlrFriend/editYinse": return edit(userid, p, "yinseid", "shitingurl", "yinseleixing");
            case "order/createorder": {
                boolean known = false;
                for (JsonElement e : data.getAsJsonArray("prices"))
                    known |= e.getAsJsonObject().get("priceid").getAsString().equals(p.get("priceid"));
                if (!known) return answer(2, "价格不存在", null);
                // A prepay answer only: nothing here or later makes the user paid.
                JsonObject o = new JsonObject();
                o.addProperty("appId", "YOUR_WX_APP_ID");
                o.addProperty("partnerId", "1900000000");
                o.addProperty("prepayId", "wx" + System.currentTimeMillis() + random.nextInt(1000));
                o.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                o.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                // WeChat Pay appends the merchant key (&key=...) before hashing; this sign has no
                // key. The prepayId was never created with WeChat Pay either, so the WeChat app
                // cannot complete this order, unlike a real prepay answer.
                o.addProperty("sign", md5Hex("appid=" + o.get("appId").getAsString() + "&noncestr=" + o.get("nonceStr").getAsString()
                        + "&package=Sign=WXPay&partnerid=" + o.get("partnerId").getAsString() + "&prepayid="
                        + o.get("prepayId").getAsString() + "&timestamp=" + o.get("timeStamp").getAsString()).toUpperCase());
                return answer(0, "下单成功", o);
            }
            case "code/usecode": return answer(2, "兑换码无效", null);
            case "stsobject/getSts2": {
                JsonObject s = new JsonObject();
                s.addProperty("tmpSecretId", "standin-sts-id");
                s.addProperty("tmpSecretKey", "standin-sts-key");
                s.addProperty("sessionToken", UUID.randomUUID().toString());
                // These credentials are not issued by the real cloud STS service, so uploads made
                // with them would be refused. expiredTime is in Unix seconds, 1800 s after now.
                s.addProperty("expiredTime", System.currentTimeMillis() / 1000 + 1800);
                s.addProperty("folder", p.get("folder"));
                return answer(0, "获取成功", s);
            }
            case "callback/addCallback2": {
                if (isEmpty(p.get("content"))) return answer(2, "请输入您的反馈内容", null);
                feedbacks.add(p.get("content"));
                return answer(0, "提交成功", null);
            }
            default: return null;
        }
    }

    private JsonObject login(Map<String, String> p) {
        String type = String.valueOf(p.get("logintype"));
        if ("2".equals(type)) {
            String account = p.get("username"), password = admins.get(String.valueOf(account));
            if (password == null || !password.equals(p.get("password"))) return answer(2, "账号或密码错误", null);
            return signIn("admin:" + account, account);
        }
        if ("0".equals(type)) {
            // WeChat sign-in stand-in: any non-empty authorisation code is accepted as a distinct account.
            if (isEmpty(p.get("code"))) return answer(2, "登录失败", null);
            return signIn("wx:" + p.get("code"), "微信用户");
        }
        return answer(2, "不支持的登录方式", null);
    }

    private JsonObject sendSms(String encrypted) {
        String phone = null;
        try {
            // LoginActivity escapes '+', ' ' and '%' itself before the form encoding: undo that second layer.
            if (encrypted.contains("%")) encrypted = URLDecoder.decode(encrypted, "UTF-8");
            byte[] key = MessageDigest.getInstance("MD5").digest(SMS_KEY.getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            phone = new String(c.doFinal(Base64.getDecoder().decode(encrypted.replace(' ', '+'))), StandardCharsets.UTF_8);
        } catch (Exception ignored) {
        }
        if (phone == null || !phone.matches("\\d{11}")) return answer(2, "手机号错误", null);
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // Unlike a real SMS service, no text message is sent: the code reaches only the console
        // and smsCode(phone).
        System.out.println("[standin backend] SMS code for " + phone + ": " + code);
        return answer(0, "验证码已发送", null);
    }

    /** Finds or makes the user for this login key and hands out a fresh token (older tokens stop working). */
    private synchronized JsonObject signIn(String loginKey, String nickname) {
        String userid = logins.get(loginKey);
        JsonObject user = userid == null ? null : users.get(userid);
        boolean isnew = user == null;
        if (isnew) {
            int id = ids.incrementAndGet();
            userid = String.valueOf(10000000 + id);
            user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("userid", userid);
            user.addProperty("nickname", nickname);
            user.addProperty("headimage", baseUrl() + "/files/head_" + userid + ".png");
            users.put(userid, user);
            logins.put(loginKey, userid);
        }
        long now = System.currentTimeMillis();
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("isnew", isnew);
        user.addProperty("prelogintime", now);
        user.addProperty("prelogintimestring", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
        return answer(0, "登录成功", user);
    }

    private JsonObject edit(String userid, Map<String, String> p, String... fields) {
        JsonObject f = friends.get(userid);
        if (f == null || !f.get("friendid").getAsString().equals(p.get("friendid"))) return answer(2, "未找到该朋友", null);
        JsonObject changed = f.deepCopy();
        if (!set(changed, p, fields)) return answer(2, "参数不完整", null);
        friends.put(userid, changed);
        return answer(0, "修改成功", changed);
    }

    /** Copies the named params into the companion (sex and guanxi as numbers); false when one is missing. */
    private static boolean set(JsonObject f, Map<String, String> p, String... fields) {
        for (String k : fields) {
            String v = p.get(k);
            if (isEmpty(v)) return false;
            if (k.equals("sex") || k.equals("guanxi")) f.addProperty(k, Integer.parseInt(v.trim()));
            else f.addProperty(k, v);
        }
        return true;
    }

    private boolean isVip(String userid) {
        Long end = vipUntil.get(userid);
        return end != null && end > System.currentTimeMillis();
    }

    private JsonArray byXingbie(String key, String xingbie) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(key))
            if (isEmpty(xingbie) || e.getAsJsonObject().get("xingbie").getAsString().equals(xingbie)) out.add(e);
        return out;
    }

    private static JsonObject answer(int statue, String message, JsonElement data) {
        JsonObject a = new JsonObject();
        a.addProperty("statue", statue);
        a.addProperty("message", message);
        if (data != null) a.add("data", data);
        return a;
    }

    /** OpenAI-style chat completion; the reply is computed from the last user message. */
    private void chat(HttpExchange ex, String body) throws IOException {
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        if (!apiKeys.contains(auth.replaceFirst("^Bearer\\s+", ""))) {
            send(ex, 401, "application/json", ("{\"error\":{\"code\":\"AuthenticationError\",\"message\":\"invalid api key\","
                    + "\"type\":\"Unauthorized\"}}").getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Unlike the real chat-completions service, the reply is not model output and "stream" is
        // ignored. A streaming request still gets one JSON body, not server-sent events.
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        String last = "";
        for (JsonElement m : req.getAsJsonArray("messages")) {
            JsonObject o = m.getAsJsonObject();
            if ("user".equals(o.get("role").getAsString()))
                last = o.get("content").isJsonPrimitive() ? o.get("content").getAsString() : o.get("content").toString();
        }
        last = last.trim();
        String reply = last.isEmpty() ? "你好，我在这里。" : "你说“" + (last.length() > 20 ? last.substring(0, 20) : last) + "”，我听到了。";
        // max_tokens caps characters here, not tokens as the real service counts them. With
        // max_tokens 5, the reply keeps its first 5 characters.
        if (req.has("max_tokens") && reply.length() > req.get("max_tokens").getAsInt())
            reply = reply.substring(0, req.get("max_tokens").getAsInt());
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", reply);
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.add("message", message);
        choice.addProperty("finish_reason", "stop");
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject usage = new JsonObject();
        // The usage figures are rough rather than tokenizer counts. A 400-character request body
        // reports 100 prompt tokens, and each reply character counts as one completion token.
        usage.addProperty("prompt_tokens", body.length() / 4);
        usage.addProperty("completion_tokens", reply.length());
        usage.addProperty("total_tokens", body.length() / 4 + reply.length());
        JsonObject res = new JsonObject();
        res.addProperty("id", "chatcmpl-" + UUID.randomUUID());
        res.addProperty("object", "chat.completion");
        res.addProperty("created", System.currentTimeMillis() / 1000);
        res.addProperty("model", req.has("model") ? req.get("model").getAsString() : "standin");
        res.add("choices", choices);
        res.add("usage", usage);
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(res).getBytes(StandardCharsets.UTF_8));
    }

    /** Files the answers link to, made from their names: NAME.png, NAME.wav, NAME.zip (folder NAME inside), NAME.apk. */
    private void file(HttpExchange ex, String name) throws IOException {
        int dot = name.lastIndexOf('.');
        String base = dot < 0 ? name : name.substring(0, dot), ext = dot < 0 ? "" : name.substring(dot + 1);
        String type = ext.equals("png") ? "image/png" : ext.equals("wav") ? "audio/wav" : ext.equals("zip") ? "application/zip"
                : ext.equals("apk") ? "application/vnd.android.package-archive" : null;
        if (type == null || base.isEmpty()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes = files.get(name);
        if (bytes == null) {
            // Unlike real file hosts, any name with one of these extensions gets content made from
            // the name and cached in files, so the same URL returns the same bytes. A 404 comes
            // only for other extensions or an empty base name.
            if (ext.equals("png")) bytes = png(base.hashCode() & 0xFFFFFF | 0x404040, 64);
            else if (ext.equals("wav")) bytes = wav(300 + Math.abs(base.hashCode() % 400));
            else if (ext.equals("zip")) bytes = zip(base + "/", null, base + "/config.json", "{\"name\":\"" + base + "\"}",
                    base + "/readme.txt", "stand-in files for " + base);
            else bytes = zip("AndroidManifest.xml", "stand-in package " + base);
            files.put(name, bytes);
        }
        send(ex, 200, type, bytes);
    }

    static byte[] png(int rgb, int size) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        DeflaterOutputStream d = new DeflaterOutputStream(z);
        d.write(raw.toByteArray());
        d.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Half a second of a sine tone, 16 kHz mono 16-bit PCM. */
    static byte[] wav(double hz) {
        int rate = 16000, n = rate / 2;
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        return b.array();
    }

    /** Pairs of entry name and text; a null text makes a folder entry. */
    static byte[] zip(String... entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream z = new ZipOutputStream(out);
        for (int i = 0; i < entries.length; i += 2) {
            z.putNextEntry(new ZipEntry(entries[i]));
            if (entries[i + 1] != null) z.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        z.close();
        return out.toByteArray();
    }

    private static void parse(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) into.put(URLDecoder.decode(kv, "UTF-8"), "");
            else into.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static String md5Hex(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
