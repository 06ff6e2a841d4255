package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's server, which cannot be had: a small HTTP server on 127.0.0.1 and a free
 * port. Its state is loaded from seed.json next to this file (users with photos, trends, bottles,
 * the throw options, the system parameters and the "me" page menus; "{base}" there becomes this
 * server's address) and is changed by what the app sends. Every reply is computed from that state.
 * <ul>
 * <li>/api/&lt;request&gt;: form fields or multipart; the session comes in the headers
 * X-API-USERID and X-API-PASSWORD. Replies are {"errno":0,"content":message,"data":...}; a bad
 * session or a locked account (user/lock) answers errno 101, an unknown id or a missing field
 * errno 1 with a message.</li>
 * <li>/img/&lt;name&gt;: the seed's placeholder images, solid PNGs of the seed's colours.</li>
 * <li>/files/&lt;name&gt;: the uploaded files. /web/&lt;page&gt;: the seed's plain web pages.</li>
 * </ul>
 * Use: {@code String base = new MiChatServer().start();} ... {@code stop()}. Requests are handled
 * one at a time on the server's thread.
 */
public final class MiChatServer {
    private static final int PAGE = 4;
    private final File seedFile;
    private HttpServer http;
    private String base;
    private JsonObject seed;
    private JsonArray users;
    private JsonArray trends;
    private JsonArray bottles;
    private final Set<String> follows = new HashSet<>();
    private final Set<String> reports = new HashSet<>();
    private final Set<String> pins = new HashSet<>();
    private final Map<String, Integer> optionOffsets = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final JsonArray messages = new JsonArray();
    private final Map<String, byte[]> files = new HashMap<>();

    /** A server over stubs/server/seed.json, relative to the project folder. */
    public MiChatServer() {
        this(new File("stubs/server/seed.json"));
    }

    public MiChatServer(File seedFile) {
        this.seedFile = seedFile;
    }

    /** Loads the seed and starts serving; returns the base URL, e.g. "http://127.0.0.1:40123". */
    public synchronized String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        String text = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8);
        seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        users = seed.getAsJsonArray("users");
        trends = seed.getAsJsonArray("trends");
        bottles = seed.getAsJsonArray("bottles");
        for (JsonElement pair : seed.getAsJsonArray("follows")) {
            follows.add(pair.getAsJsonArray().get(0).getAsString() + ">" + pair.getAsJsonArray().get(1).getAsString());
        }
        for (JsonElement pair : seed.getAsJsonArray("reports")) {
            reports.add(pair.getAsJsonArray().get(0).getAsString() + ">" + pair.getAsJsonArray().get(1).getAsString());
        }
        http.createContext("/", this::handle);
        http.start();
        return base;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** A copy of a seeded user's record (userid, password, usernum, nickname, sex ...), or null. */
    public JsonObject user(String userid) {
        JsonObject user = find(users, "userid", userid);
        return user == null ? null : user.deepCopy();
    }

    /** Whether a user has pinned the conversation with another user. */
    public boolean pinned(String userid, String other) {
        return pins.contains(userid + ">" + other);
    }

    /** An error reply: errno and its content (a message, or an object some screens read). */
    private static final class Fail extends RuntimeException {
        final int errno;
        final JsonElement content;

        Fail(int errno, JsonElement content) {
            super(content.toString());
            this.errno = errno;
            this.content = content;
        }

        Fail(String message) {
            this(1, new Gson().toJsonTree(message));
        }

        JsonObject reply() {
            JsonObject reply = new JsonObject();
            reply.addProperty("errno", errno);
            reply.add("content", content);
            return reply;
        }
    }

    /** An uploaded file part. */
    private static final class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/") && seed.getAsJsonObject("images").has(path.substring(5))) {
                send(exchange, 200, "image/png", png(Integer.parseInt(seed.getAsJsonObject("images").get(path.substring(5)).getAsString().substring(1), 16)));
            } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                send(exchange, 200, "application/octet-stream", files.get(path.substring(7)));
            } else if (path.startsWith("/web/") && seed.getAsJsonObject("pages").has(path.substring(5))) {
                Map<String, String> query = new HashMap<>();
                parseForm(exchange.getRequestURI().getRawQuery(), query);
                JsonObject user = find(users, "userid", query.containsKey("userid") ? query.get("userid") : exchange.getRequestHeaders().getFirst("X-API-USERID"));
                String page = seed.getAsJsonObject("pages").get(path.substring(5)).getAsString().replace("{user}", user == null ? "" : str(user, "nickname"));
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/")) {
                JsonObject reply;
                try {
                    reply = api(path.substring(5), exchange);
                } catch (NumberFormatException e) {
                    reply = new Fail("参数错误").reply();
                } catch (Fail fail) {
                    reply = fail.reply();
                }
                send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private JsonObject api(String request, HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        Map<String, List<Upload>> uploads = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, uploads);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        JsonObject me = find(users, "userid", exchange.getRequestHeaders().getFirst("X-API-USERID"));
        if (me == null || !str(me, "password").equals(exchange.getRequestHeaders().getFirst("X-API-PASSWORD")) || me.has("locked")) {
            throw new Fail(101, new Gson().toJsonTree("登录已失效，请重新登录"));
        }
        String myId = str(me, "userid");
        switch (request) {
            case "sys/param":
                return ok("", seed.get("sysparam"));
            case "user/personal":
                return personal(me);
            case "user/personalinfo": {
                JsonObject info = pick(me, "userid", "usernum", "age", "area", "height", "sex", "headpho", "nickname",
                        "bind_phonenumber", "invite_num", "call_time", "call_time_tips");
                info.addProperty("memoText", str(me, "memotext"));
                return ok("", info);
            }
            case "user/config":
                return ok("", pick(me, "canvideo", "canvoice", "ischarcharge", "soundprice", "videoprice"));
            case "user/pushtoken":
                pushTokens.put(myId, need(params, "token"));
                return ok("推送已绑定", null);
            case "user/lock":
                me.addProperty("locked", true);
                return ok("账号已锁定", null);
            case "user/switch":
                return setSwitch(me, need(params, "type"), need(params, "state"));
            case "user/headpho": {
                me.addProperty("old_headpho", str(me, "headpho"));
                me.addProperty("headpho", need(params, "url"));
                JsonObject reply = ok("头像修改成功", null);
                reply.addProperty("update_status", "5");
                return reply;
            }
            case "user/update": {
                String sex = need(params, "sex");
                if (!sex.equals("1") && !sex.equals("2")) {
                    throw new Fail("请选择性别");
                }
                me.addProperty("nickname", need(params, "nickname"));
                me.addProperty("sex", sex);
                if (me.getAsJsonArray("tabs").size() == 0) {
                    // A new user who completes the profile joins the "new" category.
                    me.getAsJsonArray("tabs").add("new");
                    me.addProperty("lasttime", System.currentTimeMillis() / 1000);
                }
                for (String key : new String[]{"area", "headpho"}) {
                    if (!params.getOrDefault(key, "").isEmpty()) {
                        me.addProperty(key, params.get(key));
                    }
                }
                return ok("资料已保存", null);
            }
            case "user/info": {
                JsonObject user = !params.getOrDefault("userid", "").isEmpty() ? find(users, "userid", params.get("userid"))
                        : find(users, "usernum", need(params, "usernum"));
                if (user == null) {
                    throw new Fail("用户不存在");
                }
                return ok("", profile(user, myId, "Y".equals(params.get("getphotoheader"))));
            }
            case "user/list":
                return userList(myId, need(params, "tab"), Long.parseLong(params.getOrDefault("lasttime", "0")));
            case "user/follow":
            case "user/unfollow":
            case "user/report/cancel":
                return relation(request, myId, user(params).get("userid").getAsString());
            case "user/photo/add": {
                String url = store(upload(uploads, "file"));
                me.getAsJsonArray("photos").add(url);
                JsonObject data = new JsonObject();
                data.addProperty("url", url);
                return ok("上传成功", data);
            }
            case "upload": {
                String url = store(upload(uploads, "file"));
                JsonObject data = new JsonObject();
                for (String key : new String[]{"url", "smallurl", "midleurl"}) {
                    data.addProperty(key, url);
                }
                data.addProperty("update_status", "1");
                return ok("上传成功", data);
            }
            case "trends/user": {
                String owner = str(user(params), "userid");
                return trendList(myId, trend -> str(trend, "userid").equals(owner), false, page(params));
            }
            case "trends/list": {
                String list = need(params, "type");
                if (!list.equals("new") && !list.equals("hot")) {
                    throw new Fail("未知分类");
                }
                return trendList(myId, trend -> true, list.equals("hot"), page(params));
            }
            case "trends/detail":
                return ok("", trendJson(trend(params), myId));
            case "trends/like": {
                JsonObject trend = trend(params);
                JsonArray likes = trend.getAsJsonArray("likes");
                if (!"Y".equals(params.get("flag"))) {
                    throw new Fail("参数错误");
                }
                if (likes.contains(new Gson().toJsonTree(myId))) {
                    throw new Fail("已经赞过了");
                }
                likes.add(myId);
                JsonObject data = new JsonObject();
                data.addProperty("evaluationok", String.valueOf(likes.size()));
                return ok("点赞成功", data);
            }
            case "trends/add":
                return addTrend(myId, params, uploads);
            case "bottle/options":
                return bottleOptions(myId);
            case "bottle/throw": {
                String kind = need(params, "type");
                JsonObject bottle = new JsonObject();
                bottle.addProperty("from", myId);
                if (kind.equals("1")) {
                    bottle.addProperty("type", "3");
                    bottle.addProperty("content", need(params, "content"));
                } else if (kind.equals("2") || kind.equals("3")) {
                    bottle.addProperty("type", "2");
                } else {
                    throw new Fail("参数错误");
                }
                bottles.add(bottle);
                return ok("瓶子已扔出", null);
            }
            case "bottle/pick":
                return pickBottle(myId);
            case "chat/top": {
                String other = str(user(params), "userid");
                String top = need(params, "istop");
                if (top.equals("1")) {
                    pins.add(myId + ">" + other);
                } else if (top.equals("0")) {
                    pins.remove(myId + ">" + other);
                } else {
                    throw new Fail("参数错误");
                }
                JsonObject data = new JsonObject();
                data.addProperty("istop", top);
                return ok("", data);
            }
            case "chat/send": {
                JsonObject message = new JsonObject();
                message.addProperty("msgid", String.valueOf(messages.size() + 1));
                message.addProperty("from", myId);
                message.addProperty("to", str(user(params), "userid"));
                message.addProperty("content", need(params, "content"));
                message.addProperty("time", System.currentTimeMillis() / 1000);
                messages.add(message);
                return ok("", pick(message, "msgid", "time"));
            }
            default:
                throw new Fail("未知请求");
        }
    }

    private JsonObject personal(JsonObject me) {
        JsonObject data = seed.getAsJsonObject("personal").deepCopy();
        for (Map.Entry<String, JsonElement> e : pick(me, "usernum", "nickname", "headpho", "old_headpho", "verify", "verify_name",
                "verify_color", "soundprice", "videoprice", "canvideo", "canvoice", "ischarcharge", "exp", "exp_per", "level").entrySet()) {
            data.add(e.getKey(), e.getValue());
        }
        String myId = str(me, "userid");
        int concern = 0, fans = 0, friends = 0;
        for (JsonElement user : users) {
            String id = str(user.getAsJsonObject(), "userid");
            boolean out = follows.contains(myId + ">" + id), in = follows.contains(id + ">" + myId);
            concern += out ? 1 : 0;
            fans += in ? 1 : 0;
            friends += out && in ? 1 : 0;
        }
        data.addProperty("concern_num", String.valueOf(concern));
        data.addProperty("fans_num", String.valueOf(fans));
        data.addProperty("friend_num", String.valueOf(friends));
        JsonObject reply = ok("", data);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("menus").entrySet()) {
            reply.add(e.getKey(), e.getValue());
        }
        return reply;
    }

    private JsonObject setSwitch(JsonObject me, String type, String state) {
        String field = type.equals("video") ? "canvideo" : type.equals("voice") ? "canvoice" : type.equals("char") ? "ischarcharge" : null;
        if (field == null || (!state.equals("0") && !state.equals("1"))) {
            throw new Fail("参数错误");
        }
        if (field.equals("ischarcharge") && state.equals("1") && !"1".equals(str(me, "verify"))) {
            JsonObject notice = new JsonObject();
            notice.addProperty("content", "认证后才能开启聊天收费");
            notice.addProperty("tips", "去认证");
            notice.addProperty("link", base + "/web/verify");
            throw new Fail(-11, notice);
        }
        me.addProperty(field, state);
        return ok("设置成功", pick(me, field));
    }

    /** Users of a nearlist category other than me, newest first, PAGE after the cursor lasttime. */
    private JsonObject userList(String myId, String tab, long lasttime) {
        boolean known = false;
        for (JsonElement item : seed.getAsJsonObject("sysparam").getAsJsonArray("nearlist")) {
            known |= str(item.getAsJsonObject(), "key").equals(tab);
        }
        if (!known) {
            throw new Fail("未知分类");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            long time = user.get("lasttime").getAsLong();
            if (!str(user, "userid").equals(myId) && user.getAsJsonArray("tabs").contains(new Gson().toJsonTree(tab))
                    && (lasttime <= 0 || time < lasttime)) {
                list.add(user);
            }
        }
        list.sort((a, b) -> Long.compare(b.get("lasttime").getAsLong(), a.get("lasttime").getAsLong()));
        JsonArray page = new JsonArray();
        for (JsonObject user : list.subList(0, Math.min(PAGE, list.size()))) {
            page.add(profile(user, myId, false));
            lasttime = user.get("lasttime").getAsLong();
        }
        JsonObject data = new JsonObject();
        data.addProperty("lasttime", lasttime);
        data.add("dataList", page);
        return ok("", data);
    }

    /** Another user's profile as the app's OtherUserInfoReqParam reads it; also a user-list row. */
    private JsonObject profile(JsonObject user, String myId, boolean withPhotos) {
        JsonObject data = pick(user, "userid", "usernum", "nickname", "headpho", "sex", "age", "area", "birthday", "work", "married",
                "canxxoo", "memotext", "height", "verify", "verify_name", "verify_color", "hellow_style");
        String id = str(user, "userid");
        data.addProperty("smallheadpho", str(user, "headpho"));
        data.addProperty("midleheadpho", str(user, "headpho"));
        data.addProperty("isfollow", follows.contains(myId + ">" + id) ? "Y" : "N");
        data.addProperty("cancel_report", reports.contains(myId + ">" + id) ? "1" : "0");
        data.addProperty("share", base + "/web/share?userid=" + id);
        JsonArray photos = user.getAsJsonArray("photos");
        data.addProperty("photoscount", String.valueOf(photos.size()));
        JsonArray covers = new JsonArray();
        JsonArray photoList = new JsonArray();
        for (JsonElement url : photos) {
            JsonObject cover = new JsonObject();
            cover.add("coverpho", url);
            covers.add(cover);
            JsonObject photo = new JsonObject();
            photo.add("url", url);
            photo.add("converurl", url);
            photoList.add(photo);
        }
        data.add("coverList", covers);
        if (withPhotos) {
            data.add("photosList", photoList);
        }
        return data;
    }

    private JsonObject relation(String request, String myId, String other) {
        if (other.equals(myId)) {
            throw new Fail("不能对自己操作");
        }
        String pair = myId + ">" + other;
        if (request.equals("user/follow") && !follows.add(pair)) {
            throw new Fail("已经关注过了");
        }
        if (request.equals("user/unfollow") && !follows.remove(pair)) {
            throw new Fail("还没有关注");
        }
        if (request.equals("user/report/cancel") && !reports.remove(pair)) {
            throw new Fail("没有举报过该用户");
        }
        return ok(request.equals("user/follow") ? "关注成功" : request.equals("user/unfollow") ? "已取消关注" : "已撤销举报", null);
    }

    private interface Filter {
        boolean keep(JsonObject trend);
    }

    /** Trends passing the filter, newest (or most liked) first, page number page of PAGE each. */
    private JsonObject trendList(String myId, Filter filter, boolean byLikes, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement trend : trends) {
            if (filter.keep(trend.getAsJsonObject())) {
                list.add(trend.getAsJsonObject());
            }
        }
        list.sort((a, b) -> byLikes && a.getAsJsonArray("likes").size() != b.getAsJsonArray("likes").size()
                ? b.getAsJsonArray("likes").size() - a.getAsJsonArray("likes").size()
                : Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        JsonArray data = new JsonArray();
        for (int i = page * PAGE; i < Math.min(list.size(), (page + 1) * PAGE); i++) {
            data.add(trendJson(list.get(i), myId));
        }
        return ok("", data);
    }

    /** A trend as the app's TrendsModel reads it. */
    private JsonObject trendJson(JsonObject trend, String myId) {
        JsonObject data = pick(trend, "trendid", "userid", "title", "isvideo", "pictures");
        JsonObject author = find(users, "userid", str(trend, "userid"));
        data.addProperty("usernum", str(author, "usernum"));
        data.addProperty("nickname", str(author, "nickname"));
        data.addProperty("smallheadpho", str(author, "headpho"));
        JsonArray likes = trend.getAsJsonArray("likes");
        data.addProperty("evaluationok", String.valueOf(likes.size()));
        data.addProperty("is_up", likes.contains(new Gson().toJsonTree(myId)) ? "1" : "0");
        data.addProperty("comments", "0");
        data.addProperty("timedes", new SimpleDateFormat("MM-dd HH:mm").format(new Date(trend.get("time").getAsLong() * 1000)));
        data.addProperty("onlineDes", "");
        return data;
    }

    private JsonObject addTrend(String myId, Map<String, String> params, Map<String, List<Upload>> uploads) {
        String trendid = need(params, "trendid");
        if (find(trends, "trendid", trendid) != null) {
            throw new Fail("动态已发布");
        }
        String title = params.getOrDefault("title", "");
        try {
            title = URLDecoder.decode(title, "UTF-8");
        } catch (Exception e) {
            // The title was sent as it is; keep it.
        }
        JsonArray pictures = new JsonArray();
        boolean video = uploads.containsKey("video");
        if (video) {
            JsonObject picture = new JsonObject();
            picture.addProperty("isvideo", "1");
            picture.addProperty("url", store(upload(uploads, "video")));
            picture.addProperty("converurl", uploads.containsKey("cover") ? store(upload(uploads, "cover")) : "");
            picture.addProperty("width", 0);
            picture.addProperty("height", 0);
            pictures.add(picture);
        } else {
            for (Map.Entry<String, List<Upload>> part : uploads.entrySet()) {
                if (part.getKey().startsWith("picture")) {
                    String url = store(part.getValue().get(0));
                    JsonObject picture = new JsonObject();
                    picture.addProperty("isvideo", "0");
                    picture.addProperty("url", url);
                    picture.addProperty("converurl", url);
                    pictures.add(picture);
                }
            }
        }
        if (title.isEmpty() && pictures.size() == 0) {
            throw new Fail("内容不能为空");
        }
        JsonObject trend = new JsonObject();
        trend.addProperty("trendid", trendid);
        trend.addProperty("userid", myId);
        trend.addProperty("title", title);
        trend.addProperty("isvideo", video ? "1" : "0");
        trend.add("pictures", pictures);
        trend.addProperty("time", System.currentTimeMillis() / 1000);
        trend.add("likes", new JsonArray());
        trends.add(trend);
        return ok("发布成功", pick(trend, "trendid"));
    }

    /** The next three throw options for this user, in turn from the seed's list. */
    private JsonObject bottleOptions(String myId) {
        JsonArray all = seed.getAsJsonArray("bottle_options");
        int offset = optionOffsets.getOrDefault(myId, 0);
        JsonArray options = new JsonArray();
        for (int i = 0; i < 3; i++) {
            options.add(all.get((offset + i) % all.size()));
        }
        optionOffsets.put(myId, offset + 3);
        return ok("", options);
    }

    /** Takes the oldest bottle another user threw; a trend bottle shows the thrower's latest trend. */
    private JsonObject pickBottle(String myId) {
        for (int i = 0; i < bottles.size(); i++) {
            JsonObject bottle = bottles.get(i).getAsJsonObject();
            JsonObject from = find(users, "userid", str(bottle, "from"));
            if (from == null || str(from, "userid").equals(myId)) {
                continue;
            }
            bottles.remove(i);
            JsonObject latest = null;
            for (JsonElement trend : trends) {
                if (str(trend.getAsJsonObject(), "userid").equals(str(from, "userid"))
                        && (latest == null || trend.getAsJsonObject().get("time").getAsLong() >= latest.get("time").getAsLong())) {
                    latest = trend.getAsJsonObject();
                }
            }
            String type = str(bottle, "type");
            if (type.equals("2") && latest == null) {
                type = "1";
            }
            JsonObject data = pick(from, "userid", "age", "married", "headpho", "nickname", "usernum");
            data.addProperty("type", type);
            data.addProperty("gender", str(from, "sex"));
            data.addProperty("content", str(bottle, "content"));
            data.addProperty("blog_id", type.equals("2") ? str(latest, "trendid") : "");
            return ok("", data);
        }
        throw new Fail("海里暂时没有瓶子，稍后再来捞吧");
    }

    private JsonObject user(Map<String, String> params) {
        JsonObject user = find(users, "userid", need(params, "userid"));
        if (user == null) {
            throw new Fail("用户不存在");
        }
        return user;
    }

    private JsonObject trend(Map<String, String> params) {
        JsonObject trend = find(trends, "trendid", need(params, "trendid"));
        if (trend == null) {
            throw new Fail("动态不存在");
        }
        return trend;
    }

    private static int page(Map<String, String> params) {
        return Integer.parseInt(params.getOrDefault("page", "0"));
    }

    private static String need(Map<String, String> params, String key) {
        String value = params.get(key);
        if (value == null || value.isEmpty()) {
            throw new Fail("缺少参数" + key);
        }
        return value;
    }

    private static Upload upload(Map<String, List<Upload>> uploads, String name) {
        if (!uploads.containsKey(name)) {
            throw new Fail("缺少文件" + name);
        }
        return uploads.get(name).get(0);
    }

    /** Keeps an uploaded file and returns the URL it is served under. */
    private String store(Upload upload) {
        String name = (files.size() + 1) + "_" + upload.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, upload.bytes);
        return base + "/files/" + name;
    }

    private static JsonObject ok(String content, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errno", 0);
        reply.addProperty("content", content);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().has(key) && str(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key).deepCopy());
            }
        }
        return to;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, List<Upload>> uploads) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String head = part.substring(0, end);
            String content = part.substring(end + 4, part.length() - 2);
            String name = attribute(head, "name");
            String filename = attribute(head, "filename");
            if (filename == null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                uploads.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(filename, content.getBytes(StandardCharsets.ISO_8859_1)));
            }
        }
    }

    private static String attribute(String head, String name) {
        int start = head.indexOf(" " + name + "=\"");
        return start < 0 ? null : head.substring(start + name.length() + 3, head.indexOf('"', start + name.length() + 3));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 48x48 PNG of one colour. */
    private static byte[] png(int rgb) throws IOException {
        int size = 48;
        byte[] rows = new byte[size * (1 + size * 3)];
        for (int i = 0; i < rows.length; i++) {
            int x = i % (1 + size * 3);
            rows[i] = x == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((x - 1) % 3)));
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(zipped)) {
            out.write(rows);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(type.getBytes(StandardCharsets.US_ASCII));
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
