// Stand-in for the app's HTTP API server: the routes, each answer computed from StubData and the request.
package stubs.server;

import stubs.server.StubData.Comment;
import stubs.server.StubData.Episode;
import stubs.server.StubData.Person;
import stubs.server.StubData.Post;
import stubs.server.StubData.ShortVideo;
import stubs.server.StubData.Stream;
import stubs.server.StubData.Thread;
import stubs.server.StubData.Topic;
import stubs.server.StubData.User;
import stubs.server.StubData.Video;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import static stubs.server.Json.list;
import static stubs.server.Json.m;
import static stubs.server.StubData.COMMENT;
import static stubs.server.StubData.LIVE;
import static stubs.server.StubData.POST;
import static stubs.server.StubData.SHORT;
import static stubs.server.StubData.THREAD;
import static stubs.server.StubData.TOPIC;
import static stubs.server.StubData.VIDEO;

/** Callers hold the StubData lock (StubServer.handle), so handlers read and write state freely. */
final class Api {
    interface Route {
        Object handle(Req r);
    }

    private final StubServer server;
    private final StubData d;
    private final Map<String, Route> routes = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Long> installations = new HashMap<>();
    final Map<String, Map<String, Object>> lastParams = new java.util.concurrent.ConcurrentHashMap<>();
    final List<Map<String, Object>> commands = new ArrayList<>();
    final List<Map<String, Object>> tvCommands = new ArrayList<>();
    final List<Map<String, Object>> udpPackets = new ArrayList<>();
    final Map<Integer, Integer> likedShorts = new HashMap<>();
    final String tvAuthCode = "TV8800";
    final long tvId = 880001L;
    int tvOwner, tvConnectedBy;
    String tvCustomName = "";
    /** The app version published as an upgrade (StubServer.offerUpgrade); null: none, and the config has no upgrade. */
    String upgradeVersion;
    private final Random random = new Random();
    private long nextInstallation = 100001L;

    Api(StubServer server) {
        this.server = server;
        this.d = server.data;
        user();
        content();
        community();
        gold();
        live();
        projection();
        misc();
        legacyHmq();
    }

    /** Mall paths whose answer class holds one object, not a list. */
    static final java.util.Set<String> EMP_OBJECT = java.util.Set.of("/emp/cms/v1.0/coupon", "/emp/cms/v1.0/list",
            "/emp/cms/v1.0/product", "/emp/cms/v1.0/seller", "/emp/cms/v1.0/seller/update");
    /** Mall paths whose answer class holds a list. */
    static final java.util.Set<String> EMP_LIST = java.util.Set.of("/emp/cms/v1.0/category/list", "/emp/cms/v1.0/config",
            "/emp/cms/v1.0/section/feed", "/emp/cms/v1.0/topsearch/list", "/emp/cms/v1.0/page",
            "/emp/cms/v1.0/content/search", "/emp/cms/v1.0/list/feed");

    Object dispatch(Req r) {
        lastParams.put(r.path, new LinkedHashMap<>(r.params));
        Route route = routes.get(r.path);
        if (route == null && !r.path.startsWith("/")) route = routes.get("/" + r.path);
        if (route != null) return route.handle(r);
        if (EMP_OBJECT.contains(r.path)) return ok(); // mall: nothing on sale
        if (EMP_LIST.contains(r.path)) return ok(list());
        return null;
    }

    private void on(String path, Route route) {
        routes.put(path, route);
    }

    // ---- answer helpers ----

    static Map<String, Object> ok(Object data) {
        return m("err_code", 0, "err_msg", "", "data", data);
    }

    static Map<String, Object> err(int code, String msg) {
        return m("err_code", code, "err_msg", msg, "err_message", msg);
    }

    static Map<String, Object> ok() {
        return m("err_code", 0, "err_msg", "", "data", m());
    }

    /** One page of items; page numbers start at base (0 or 1), size from size/limit/page_size or 10. */
    static <T> Map<String, Object> paged(List<T> all, Req r, int base, Function<T, Object> f) {
        int size = Math.max(1, r.first(10, "size", "limit", "page_size"));
        int from = r.has("offset") ? r.i("offset", 0) : Math.max(0, r.i("page", base) - base) * size;
        List<Object> out = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(f.apply(all.get(i)));
        Map<String, Object> rsp = ok(out);
        rsp.put("has_more", from + size < all.size());
        return rsp;
    }

    String img(String name) {
        return server.baseUrl() + "/media/" + name + ".png";
    }

    String media(String name) {
        return server.baseUrl() + "/media/" + name;
    }

    User user(Req r) {
        Integer id = tokens.get(r.token);
        return id == null ? null : d.users.get(id);
    }

    int uid(Req r) {
        User u = user(r);
        return u == null ? 0 : u.id;
    }

    String tokenOf(String phone) {
        User u = d.userByPhone(phone);
        if (u == null) return null;
        String last = null;
        for (Map.Entry<String, Integer> e : tokens.entrySet()) if (e.getValue() == u.id) last = e.getKey();
        return last;
    }

    static final Map<String, Object> NEED_LOGIN = err(401, "请先登录");

    /** A banned user's post refused, with the ban's end (mod/ban). */
    static Map<String, Object> banned(User u) {
        return err(1013, "您已被禁言至 " + StubData.fmt("yyyy-MM-dd HH:mm", u.bannedUntil));
    }

    // ---- users, login, device ----

    private void user() {
        on("/ims/v1.0/device/register", r -> {
            String key = r.s("android_id") + "/" + r.s("device_id");
            Long id = installations.get(key);
            if (id == null) installations.put(key, id = nextInstallation++);
            return ok(id);
        });
        on("/ims/v1.0/user/smscode", r -> {
            String phone = r.s("mobile");
            if (!phone.matches("\\d{5,15}")) return err(1001, "手机号格式不正确");
            // This stub texts no phone: the six-digit code stays in smsCodes and is printed only
            // when verbose is set. A test that logs in through this stub must read the code from
            // smsCodes or from that output, whereas an SMS login service delivers it by text
            // message.
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            if (server.verbose) System.out.println("sms code " + phone + " " + code);
            return ok(m());
        });
        on("/ims/v1.0/user/login", r -> {
            String phone = r.s("open_id"), code = r.s("access_token");
            String sent = smsCodes.get(phone);
            if (sent == null || !sent.equals(code)) return err(1002, "验证码错误");
            smsCodes.remove(phone);
            User u = d.userByPhone(phone);
            Map<String, Object> reward = null;
            if (u == null) {
                u = d.newUser(phone);
                d.addGold(u, 100, 1, "新用户奖励", 0, 0);
                reward = m("amount", 100, "desc", "新用户奖励");
            }
            String token = "tk-" + UUID.randomUUID();
            tokens.put(token, u.id);
            return ok(m("token", token, "reward", reward));
        });
        on("/ims/v1.0/user/info", r -> {
            User u = user(r);
            return u == null ? NEED_LOGIN : ok(userJson(u));
        });
        on("/ims/v1.0/user/logout", r -> {
            User u = user(r);
            tokens.remove(r.token);
            return u == null ? NEED_LOGIN : ok(m());
        });
        on("/ims/v1.0/user/update", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            if (r.has("nickname")) u.nickname = r.s("nickname");
            if (r.has("avatar")) u.avatar = r.s("avatar");
            if (r.has("gender")) u.gender = r.i("gender", 0);
            if (r.has("birthday")) u.birthday = r.s("birthday");
            User inviter = d.users.get(r.i("invitation_code", 0));  // a user's invitation code is their id
            if (inviter != null && inviter != u && u.invitedBy == 0) u.invitedBy = inviter.id;
            return ok(userJson(u));
        });
        on("/ims/v1.0/user/bind", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            String phone = r.s("open_id"), sent = smsCodes.get(phone);
            if (sent == null || !sent.equals(r.s("access_token"))) return err(1002, "验证码错误");
            User other = d.userByPhone(phone);
            if (other != null && other != u) return err(1003, "该手机号已绑定其他账号");
            smsCodes.remove(phone);
            u.phone = phone;
            return ok(userJson(u));
        });
        on("/ims/v1.0/user/unbind", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            u.phone = null;
            return ok(userJson(u));
        });
        on("/ims/v1.0/package/list", r -> ok(list(
                vipPackage(1, "月卡", 30, "25.00", 2500), vipPackage(2, "季卡", 90, "68.00", 6800), vipPackage(3, "年卡", 365, "228.00", 22800))));
        on("/ims/v1.0/user/order/create", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            // No payment ever happens in this stub. Each order is answered unpaid with status 0,
            // and nothing here ever makes a user VIP. Only TestUsers.setVip sets vipStatus, unlike
            // a paying server, where a completed order grants the package.
            return m("err_code", 0, "err_msg", "", "data", m("order_id", "O" + d.seq.incrementAndGet(), "package_id", r.i("package_id", 0),
                    "status", 0, "paid", false));
        });
        // Every order_id, including an unknown one, is reported here as unpaid with status 0,
        // because this stub keeps no orders.
        on("/ims/v1.0/user/order/status", r -> m("err_code", 0, "err_msg", "", "data", m("status", 0, "paid", false, "order_id", r.s("order_id"))));
        on("/ims/v1.0/user/traffic", r -> ok(m("free", false, "total", 0, "used", 0, "traffic_alarm", false)));
    }

    Map<String, Object> userJson(User u) {
        List<Object> auths = list();
        if (u.phone != null)
            auths.add(m("app_id", 1, "id", u.id, "user_id", u.id, "provider", 1, "open_id", u.phone, "nickname", u.nickname,
                    "picture", u.avatar, "created_at", u.createdAt, "updated_at", u.createdAt));
        boolean checked = StubData.today().equals(u.lastCheckin);
        int idx = Math.min(u.checkinDays, StubData.CHECKIN_BONUS.length - 1);
        return m("id", u.id, "app_id", 1, "nickname", u.nickname, "avatar", u.avatar, "gender", u.gender, "birthday", u.birthday,
                "address", "", "city", "", "country", "", "created_at", u.createdAt, "updated_at", u.createdAt, "created_ip", "127.0.0.1",
                "gold", u.gold, "in_gold", u.goldRecords.stream().filter(x -> Integer.valueOf(1).equals(x.get("type"))).mapToInt(x -> (Integer) x.get("amount")).sum(),
                "out_gold", u.goldRecords.stream().filter(x -> !Integer.valueOf(1).equals(x.get("type"))).mapToInt(x -> (Integer) x.get("amount")).sum(),
                "checkin", checked ? 1 : 0, "checkin_days", u.checkinDays, "last_checkin", u.lastCheckin,
                "today_gold", checked ? 0 : StubData.CHECKIN_BONUS[idx],
                "tomorrow_gold", StubData.CHECKIN_BONUS[Math.min(idx + (checked ? 0 : 1), StubData.CHECKIN_BONUS.length - 1)],
                "latitude", 0, "longitude", 0, "status", 0, "vip_status", u.vipStatus, "topics", list(), "auths", auths,
                "moderator", u.moderator, "mobile", u.phone == null ? "" : u.phone);
    }

    static Map<String, Object> vipPackage(int id, String name, int days, String cash, int gold) {
        return m("id", id, "name", name, "description", name + "会员", "type", 1, "duration", days, "gold_price", gold,
                "cash_price", cash, "discount_cash", cash, "discount_gold", gold, "stock_quantity", 9999, "sold_quantity", 0,
                "created_at", "2024-01-01 00:00:00", "updated_at", "2024-01-01 00:00:00", "sort", id, "stopped_at", null,
                "started_at", null, "icon", "", "content", list(), "product_identify", "vip_" + id, "disabled", false,
                "on_sale", true, "internal", false, "ios", false, "android", true);
    }

    // ---- catalogue: config, pages, videos, search ----

    private void content() {
        on("/cms/v1.0/config", r -> ok(config(r)));
        on("/cms/v1.0/current/time", r -> ok(StubData.rfc(System.currentTimeMillis())));
        on("/cms/v1.0/page", this::page);
        on("/cms/v1.0/hotword", r -> ok(StubData.HOT_WORDS));
        on("/cms/v1.0/topsearch/list", r -> ok(byScore().stream().limit(6)
                .map(v -> m("content_id", v.id, "content_type", VIDEO, "title", v.title)).collect(Collectors.toList())));
        on("/cms/v1.1/topsearch/list", r -> ok(list(
                m("id", 1, "title", "热搜榜", "name", "热搜榜", "theme_color", "#FF6A00",
                        "feeds", byScore().stream().map(this::videoFeed).collect(Collectors.toList())),
                m("id", 2, "title", "直播", "name", "直播", "theme_color", "#2D8CF0",
                        "feeds", d.streams.values().stream().map(this::liveFeed).collect(Collectors.toList())))));
        on("/cms/v1.0/content/search", this::search);
        on("/cms/v1.0/content/recommend", r -> ok(d.videos.values().stream().filter(v -> v.id != r.i("content_id", 0))
                .map(this::videoFeed).collect(Collectors.toList())));
        on("/cms/v1.0/rank", r -> {
            List<Object> out = list();
            int i = 0;
            for (Video v : byScore()) {
                Map<String, Object> f = videoFeed(v);
                f.put("sort", ++i);
                out.add(f);
            }
            return ok(out);
        });
        on("/cms/v1.0/video", r -> {
            Video v = d.videos.get(r.first(0, "id", "content_id"));
            return v == null ? err(404, "视频不存在") : ok(videoDetail(v, user(r)));
        });
        on("/cms/v1.0/video/info", r -> {
            Video v = d.videos.get(r.first(0, "content_id", "id"));
            return v == null ? err(404, "视频不存在") : ok(videoInfo(v));
        });
        on("/cms/v1.2/video/perif", r -> ok(r.i("type", 0) == LIVE ? liveSlices(r.i("id", 0)) : perif(r.i("id", 0))));
        on("/cms/v1.0/video/perif/more", r -> {
            List<Object> all = new ArrayList<>(d.shorts.values());
            Map<String, Object> rsp = paged(all, r, 0, o -> shortJson((ShortVideo) o, uid(r)));
            rsp.put("isHas_more", rsp.get("has_more"));
            return rsp;
        });
        on("/cms/v1.0/playurl", r -> {
            Map<String, Object> u = playUrlById(r.i("id", 0), user(r));
            return u == null ? err(404, "播放地址不存在") : ok(u);
        });
        on("/cms/v1.0/library/param", r -> ok(filterTags()));
        on("/cms/v1.0/filter/param", r -> ok(filterTags()));
        on("/cms/v1.0/library/filter", this::filter);
        on("/cms/v1.0/filter/result", this::filter);
        on("/cms/v1.0/person/rank", r -> {
            List<Object> persons = new ArrayList<>(); // "sort": the place in the ranking (the row's number)
            d.persons.values().stream().sorted(Comparator.comparingInt((Person p) -> -p.popularity))
                    .forEach(p -> {
                        Map<String, Object> j = personJson(p);
                        j.put("sort", persons.size() + 1);
                        persons.add(j);
                    });
            return ok(m("title", "明星榜", "desc", "按人气排序", "cover", img("rank"), "persons", persons));
        });
        on("/cms/v1.0/person", r -> {
            Person p = d.persons.get(r.i("id", 0));
            return p == null ? err(404, "人物不存在") : ok(personJson(p));
        });
        on("/cms/v1.0/person/content", r -> {
            Person p = d.persons.get(r.i("id", 0));
            List<Object> out = list();
            if (p != null) for (int id : p.works) out.add(videoFeed(d.videos.get(id)));
            return ok(out);
        });
        on("/cms/v1.0/schedule/list", r -> {
            List<Object> days = list();
            long now = System.currentTimeMillis();
            List<Video> series = d.videos.values().stream().filter(v -> v.type == 2).collect(Collectors.toList());
            for (int i = 0; i < 7; i++) {
                long t = now + i * 86400000L;
                List<Object> feeds = list();
                Video v = series.get(i % series.size());
                Map<String, Object> f = videoFeed(v);
                f.put("start_at", StubData.fmt("yyyy-MM-dd 20:00:00", t));
                f.put("end_at", StubData.fmt("yyyy-MM-dd 21:00:00", t));
                feeds.add(f);
                days.add(m("date", StubData.fmt("yyyy-MM-dd", t), "day", StubData.fmt("EEE", t), "today", i == 0, "feeds", feeds));
            }
            return ok(days);
        });
        on("/cms/v1.0/list/list", r -> ok(list(listJson(1, "电视剧", 2), listJson(2, "电影", 1))));
        on("/cms/v1.0/list", r -> {
            int id = r.i("id", 1);
            Map<String, Object> l = listJson(id, id == 2 ? "电影" : "电视剧", id == 2 ? 1 : 2);
            List<Object> feeds = list();
            for (Video v : d.videos.values()) if (v.type == (id == 2 ? 1 : 2)) feeds.add(videoFeed(v));
            l.put("feeds", feeds);
            return ok(l);
        });
        on("/cms/v1.0/ost", r -> {
            Video v = d.videos.get(r.i("id", 0));
            if (v == null) return err(404, "原声不存在");
            List<Object> tracks = list();
            for (int i = 1; i <= 3; i++)
                tracks.add(m("id", v.id * 10 + i, "title", ostTitle(v, i), "name", ostTitle(v, i), "singer", "群星",
                        "url", media("ost" + v.id + "_" + i + ".wav"), "duration", 1, "thumb", img("ost" + v.id),
                        "sort", i, "artist", "群星", "urls", list(media("ost" + v.id + "_" + i + ".wav"))));
            return ok(m("id", v.id, "title", v.title + " 原声", "thumb", img("ost" + v.id), "tracks", tracks));
        });
        on("/cms/v1.0/search/url", r -> m("err_code", 0, "data", list("\\.mp4", "\\.m3u8", "/media/"), "ad_url", list()));
        on("/cms/v1.0/cp/list", r -> ok(list(m("id", 1, "title", "合作频道", "name", "合作频道", "icon", img("cp1"),
                "description", "合作方内容", "thumb", img("cp1"), "sort", 1))));
        on("/cms/v1.0/cp/stream", r -> ok(d.streams.values().stream().map(s -> m("id", s.id, "title", s.title,
                "description", s.category, "thumb", img("live" + s.id), "sort", s.id)).collect(Collectors.toList())));
        on("/cms/v1.0/script", r -> m("err_code", 0, "err_msg", ""));
    }

    Map<String, Object> config(Req r) {
        String base = server.baseUrl();
        List<Object> pages = list(
                pageJson(11, "首页", "home", 1, 1, null, list(pageJson(12, "推荐", "recommend", 1, 1, null, null),
                        pageJson(13, "电影", "movie", 1, 2, null, null), pageJson(14, "直播", "live", 1, 3, null, null),
                        pageJson(15, "资讯", "web", 3, 4, base + "/media/news.html", null))),
                pageJson(21, "会员", "vip", 1, 2, null, list(pageJson(22, "会员精选", "vip_choice", 1, 1, null, null))),
                pageJson(31, "社区", "thread", 2, 3, null, null),
                pageJson(32, "话题", "topic", 2, 4, null, null),
                pageJson(33, "明星", "person", 2, 5, null, null),
                pageJson(34, "短视频", "shortvideo", 2, 6, null, list(pageJson(37, "推荐", "shortvideo_recommend", 2, 1, null, null))),
                pageJson(35, "发现", "web", 3, 7, base + "/media/discover.html", null),
                pageJson(36, "我的", "mine", 2, 8, null, null),
                // live channels for the remote control's and the player's channel lists (no tab of its own)
                pageJson(41, "频道", "stream", 1, 9, null, list(pageJson(42, "全部频道", "stream_all", 1, 1, null, null))));
        Map<String, Object> iface = m("config", "/cms/v1.0/config", "content_recommend", "/cms/v1.0/content/recommend",
                "content_search", "/cms/v1.0/content/search", "cp_list", "/cms/v1.0/cp/list", "cp_stream", "/cms/v1.0/cp/stream",
                "epg", "/cms/v1.0/epg/list", "filter_param", "/cms/v1.0/filter/param", "filter_result", "/cms/v1.0/filter/result",
                "menu", "/cms/v1.0/page", "stream", "/cms/v1.0/stream", "topsearch_list", "/cms/v1.0/topsearch/list", "video", "/cms/v1.0/video");
        Long install = installations.get(r.s("android_id") + "/" + r.s("device_id"));
        return m("pages", pages,
                "general", m("debug", false, "device_id", install == null ? r.l("device_id", 0) : install, "in_review", false, "server", base),
                "upgrade", upgradeVersion == null ? null : m("force_upgrade", false, "show_upgrade", true, "target_version", upgradeVersion,
                        "upgrade_tip", "新版本 " + upgradeVersion, "upgrade_url", base + "/media/hmsq-" + upgradeVersion + ".apk", "upgrade_version", upgradeVersion),
                "search", m("enabled", true, "jump_enabled", true, "engines", list(m("name", "站内搜索", "url", base + "/media/search.html?q=XXX", "icon", ""))),
                "services", list(), "reward", user(r) == null ? null : quest(user(r), 3 /* QuestTypeStart: none in the data */), "setting", m(),
                "ad", m("period", 3600, "script", "", "configs", list(), "providers", list()),
                "api", m("base", base, "version", "1.0", "interface", iface));
    }

    Map<String, Object> pageJson(int id, String name, String alias, int type, int sort, String url, List<Object> sub) {
        return m("id", id, "name", name, "alias", alias, "type", type, "sort", sort, "url", url == null ? "" : url,
                "icon", img("tab_" + alias), "icon_selected", img("tab_" + alias + "_on"), "has_data", type != 3,
                "pages", sub == null ? list() : sub);
    }

    /** /cms/v1.0/page: id as a list (POST) or value (GET); answers [page] with its sections. */
    Object page(Req r) {
        List<Integer> ids = r.ints("id");
        int id = ids.isEmpty() ? 12 : ids.get(0);
        List<Object> sections = list();
        List<Video> all = new ArrayList<>(d.videos.values());
        switch (id) {
            case 11: case 12:
                sections.add(section(1, "轮播", 1, 1, all.subList(0, 3).stream().map(this::videoFeed).collect(Collectors.toList())));
                sections.add(section(2, "导航", 4, 4, list(navFeed(13, "电影"), navFeed(14, "直播"), navFeed(0, "片库"), navFeed(15, "资讯"))));
                sections.add(section(3, "热播", 2, 2, byScore().stream().map(this::videoFeed).collect(Collectors.toList())));
                sections.add(section(4, "正在直播", 3, 2, d.streams.values().stream().map(this::liveFeed).collect(Collectors.toList())));
                sections.add(section(5, "短视频", 2, 3, d.shorts.values().stream().map(this::shortFeed).collect(Collectors.toList())));
                sections.add(section(6, "猜你喜欢", 5, 3, all.stream().map(this::videoFeed).collect(Collectors.toList())));
                break;
            case 13:
                sections.add(section(7, "电影", 3, 3, all.stream().filter(v -> v.type == 1).map(this::videoFeed).collect(Collectors.toList())));
                sections.add(section(8, "电视剧", 3, 3, all.stream().filter(v -> v.type == 2).map(this::videoFeed).collect(Collectors.toList())));
                break;
            case 14:
                sections.add(section(9, "直播频道", 7, 1, d.streams.values().stream().map(this::liveFeed).collect(Collectors.toList())));
                break;
            case 42:
                sections.add(section(12, "全部频道", 2, 1, d.streams.values().stream().map(this::liveFeed).collect(Collectors.toList())));
                break;
            case 21: case 22:
                sections.add(section(10, "会员专享", 3, 3, all.stream().filter(v -> v.vip).map(this::videoFeed).collect(Collectors.toList())));
                sections.add(section(11, "会员直播", 2, 2, d.streams.values().stream().filter(s -> s.vip).map(this::liveFeed).collect(Collectors.toList())));
                break;
            default:
                return ok(list());
        }
        Map<String, Object> named = configPage((List<Object>) config(r).get("pages"), id);
        return ok(list(m("id", id, "name", named.get("name"), "alias", named.get("alias"), "icon", "", "sort", 1, "has_data", true, "sections", sections)));
    }

    /** The config's page of this id (its name and alias), looked up through the sub-pages too. */
    @SuppressWarnings("unchecked")
    Map<String, Object> configPage(List<Object> pages, int id) {
        for (Object o : pages) {
            Map<String, Object> p = (Map<String, Object>) o, sub = configPage((List<Object>) p.get("pages"), id);
            if (Integer.valueOf(id).equals(p.get("id"))) return p;
            if (sub != null) return sub;
        }
        return null;
    }

    Map<String, Object> section(int id, String name, int layout, int perRow, List<Object> feeds) {
        return m("id", id, "name", name, "sort", id, "disabled", false, "enable_jump", false, "jumps", list(),
                "style", m("layout", layout, "num_per_row", perRow, "columns", perRow, "interval", 0, "top_margin", 0,
                        "display_score", true, "display_online", false, "display_title", true, "display_desc", false, "paging", false),
                "feeds", feeds);
    }

    Map<String, Object> feed(int type, int id, String title, String thumb, double score, boolean vip) {
        return m("id", type * 100000 + id, "content_type", type, "content_id", id, "title", title, "thumb_x", thumb, "thumb_y", thumb,
                "thumb", thumb, "score", score, "recommend", "", "overlay", "", "sort", id, "vip_only", vip, "limited_free", false,
                "url", "", "released_at", null, "expired_at", null, "float", "", "float_color", "", "online_count", "0",
                "description", "", "epgs", list());
    }

    Map<String, Object> videoFeed(Video v) {
        Map<String, Object> f = feed(VIDEO, v.id, v.title, img("video" + v.id), v.score, v.vip);
        f.put("recommend", v.desc);
        f.put("description", v.desc);
        f.put("overlay", v.type == 1 ? (int) v.score + "分" : "全" + v.episodes.size() + "集");
        f.put("threadable", false);
        f.put("provider_id", 0);
        return f;
    }

    Map<String, Object> liveFeed(Stream s) {
        Map<String, Object> f = feed(LIVE, s.id, s.title, img("live" + s.id), 0, s.vip);
        long now = System.currentTimeMillis();
        f.put("epgs", list(epgJson(s, now, 0), epgJson(s, now + 7200000L, 0)));
        f.put("online_count", String.valueOf(100 + s.id));
        f.put("recommend", currentProgram(s));
        return f;
    }

    Map<String, Object> shortFeed(ShortVideo s) {
        Map<String, Object> f = feed(SHORT, s.id, s.title, img("short" + s.id), 0, false);
        f.put("url", media("short" + s.id + ".wav"));
        return f;
    }

    Map<String, Object> navFeed(int pageId, String title) {
        Map<String, Object> f = feed(5, pageId, title, img("nav" + pageId), 0, false);
        f.put("url", pageId == 0 ? "hjsq://library?title=" + title : "hjsq://page?id=" + pageId); // 0: the library, not a home page
        return f;
    }

    List<Video> byScore() {
        return d.videos.values().stream().sorted(Comparator.comparingDouble((Video v) -> -v.score)).collect(Collectors.toList());
    }

    Object search(Req r) {
        String q = r.has("title") ? r.s("title") : r.has("keyword") ? r.s("keyword") : r.s("word");
        int type = r.i("content_type", 0);
        List<Object> out = list();
        if (!q.isEmpty()) {
            if (type == 0 || type == VIDEO) for (Video v : d.videos.values())
                if (v.title.contains(q) || v.genre.contains(q) || v.area.contains(q)
                        || java.util.Arrays.stream(v.persons).anyMatch(p -> d.persons.get(p).name.contains(q))) out.add(videoFeed(v));
            if (type == 0 || type == LIVE) for (Stream s : d.streams.values()) if (s.title.contains(q)) out.add(liveFeed(s));
            if (type == 0 || type == SHORT) for (ShortVideo s : d.shorts.values()) if (s.title.contains(q)) out.add(shortFeed(s));
            if (type == 0 || type == TOPIC) for (Topic t : d.topics.values())
                if (t.name.contains(q)) {
                    Map<String, Object> f = feed(TOPIC, t.id, t.name, img("topic" + t.id), 0, false);
                    f.put("threadable", true);
                    out.add(f);
                }
            if (type == 0 || type == THREAD) for (Thread t : d.threads.values())
                if (t.title.contains(q) || t.content.contains(q)) out.add(feed(THREAD, t.id, t.title, "", 0, false));
            if (type == 0 || type == StubData.PERSON) for (Person p : d.persons.values())
                if (p.name.contains(q)) out.add(feed(StubData.PERSON, p.id, p.name, img("person" + p.id), 0, false));
        }
        Map<String, Object> rsp = ok(out);
        rsp.put("found", !out.isEmpty());
        if (out.isEmpty()) rsp.put("data", byScore().stream().limit(3).map(this::videoFeed).collect(Collectors.toList()));
        return rsp;
    }

    Map<String, Object> filterTags() {
        List<Object> props = list();
        // each row starts with "全部" (id 0): the app selects a row's first tag by default and leaves ids <= 0 out
        List<Object> g = list(m("id", 0, "name", "全部", "type", 1)), a = list(m("id", 0, "name", "全部", "type", 2)),
                y = list(m("id", 0, "name", "全部", "type", 3));
        for (int i = 0; i < StubData.GENRES.length; i++) g.add(m("id", 100 + i, "name", StubData.GENRES[i], "type", 1));
        for (int i = 0; i < StubData.AREAS.length; i++) a.add(m("id", 200 + i, "name", StubData.AREAS[i], "type", 2));
        for (int i = 0; i < 3; i++) y.add(m("id", 300 + i, "name", String.valueOf(2016 + 2 * i) + "-" + (2017 + 2 * i), "type", 3));
        props.add(m("name", "类型", "tags", g));
        props.add(m("name", "地区", "tags", a));
        props.add(m("name", "年份", "tags", y));
        return m("type", 1, "properties", props, "style", m("columns", 3, "display_desc", false, "display_score", true, "display_title", true));
    }

    /** library/filter: videos matching every chosen tag (100+genre, 200+area, 300+year pair), offset/limit paging. */
    Object filter(Req r) {
        List<Integer> tags = r.ints("tag_id");
        List<Video> hit = new ArrayList<>();
        for (Video v : d.videos.values()) {
            boolean all = true;
            for (int t : tags) {
                if (t <= 0) continue;
                if (t >= 100 && t < 200) all &= StubData.GENRES[t - 100].equals(v.genre);
                else if (t >= 200 && t < 300) all &= StubData.AREAS[t - 200].equals(v.area);
                else if (t >= 300 && t < 400) all &= v.year == 2016 + 2 * (t - 300) || v.year == 2017 + 2 * (t - 300);
            }
            if (all) hit.add(v);
        }
        return paged(hit, r, 0, v -> m("id", v.id, "bind_id", String.valueOf(v.id), "title", v.title, "description", v.desc,
                "thumb_y", img("video" + v.id), "score", v.score, "overlay", "", "sort", v.id, "vip_only", v.vip,
                "limited_free", false, "released_at", "", "expired_at", ""));
    }

    Map<String, Object> playUrl(int id, String file, String title, boolean vip, User u) {
        String url = media(file);
        boolean watchable = !vip || (u != null && u.vipStatus == 2);
        return m("id", id, "urls", list(url), "url", url, "p2p_url", url, "new_p2p_url2", "", "quality", 4, "quality_name", "高清",
                "title", title, "bitrate", 800, "start", 0, "end", 0, "vip_only", vip, "provider", 0, "downloadable", true,
                "download_gold", 0, "watchable", watchable, "watch_gold", 0, "soft_dec", false, "ad_time", list(), "sharable", true,
                "limited_free", false, "online", true, "commentable", true, "playback", false);
    }

    /** An episode's second line, standard definition (id: episode id * 10 + 2). */
    Map<String, Object> sdUrl(Episode e, User u) {
        Map<String, Object> p = playUrl(e.id * 10 + 2, "ep" + e.id + "_sd.wav", e.title, e.video.vip, u);
        p.put("quality", 2);
        p.put("quality_name", "标清");
        return p;
    }

    Map<String, Object> playUrlById(int id, User u) {
        Episode e = d.episodes.get(id);
        if (e != null) return playUrl(e.id, "ep" + e.id + ".wav", e.title, e.video.vip, u);
        if (id % 10 == 2 && d.episodes.get(id / 10) != null) return sdUrl(d.episodes.get(id / 10), u);
        Stream s = d.streams.get(id);
        if (s != null) return playUrl(s.id, "live" + s.id + ".m3u8", s.title, s.vip, u);
        ShortVideo sv = d.shorts.get(id);
        if (sv != null) return playUrl(sv.id, "short" + sv.id + ".wav", sv.title, false, u);
        return null;
    }

    List<Object> properties(Video v) {
        return list(m("name", "类型", "tags", list(m("id", 100 + java.util.Arrays.asList(StubData.GENRES).indexOf(v.genre), "name", v.genre))),
                m("name", "地区", "tags", list(m("id", 200 + java.util.Arrays.asList(StubData.AREAS).indexOf(v.area), "name", v.area))),
                m("name", "年份", "tags", list(m("id", v.year, "name", String.valueOf(v.year)))),
                m("name", "主演", "tags", java.util.Arrays.stream(v.persons).mapToObj(p -> m("id", p, "name", d.persons.get(p).name))
                        .collect(Collectors.toList())));
    }

    Map<String, Object> videoDetail(Video v, User u) {
        List<Object> eps = list();
        for (Episode e : v.episodes)
            eps.add(m("id", e.id, "title", e.title, "number", String.valueOf(e.number), "sort", e.number, "duration", 1,
                    "vip_only", v.vip, "preview", false, "new", false, "nominate", "", "properties", list(),
                    "play_urls", list(playUrl(e.id, "ep" + e.id + ".wav", e.title, v.vip, u), sdUrl(e, u))));
        Topic topic = d.topics.values().stream().filter(t -> t.contentType == VIDEO && t.contentId == v.id).findFirst().orElse(null);
        return m("id", v.id, "title", v.title, "desc", v.desc, "thumb_x", img("video" + v.id), "thumb_y", img("video" + v.id),
                "thumb", img("video" + v.id), "score", v.score, "vip_only", v.vip, "downloadable", true, "commentable", true,
                "share_url", server.baseUrl() + "/media/share_" + v.id + ".html", "total_episode", v.type == 1 ? 0 : v.episodes.size(),
                "current_episode", v.episodes.size(), "update", v.type == 1 ? "" : "全" + v.episodes.size() + "集", "type", v.type,
                "category", v.genre, "red_packet", "", "red_packet_title", "", "favorited", u != null && u.favorites.contains(v.id),
                "topic", topic == null ? null : topicBean(topic, u), "properties", properties(v), "episodes", eps,
                "persons", personsOf(v));
    }

    List<Object> personsOf(Video v) {
        return java.util.Arrays.stream(v.persons).mapToObj(p -> (Object) m("id", p, "name", d.persons.get(p).name,
                "figure", img("person" + p), "type", 1)).collect(Collectors.toList());
    }

    Map<String, Object> videoInfo(Video v) {
        return m("id", v.id, "title", v.title, "desc", v.desc, "thumb_y", img("video" + v.id), "score", v.score, "sort", v.id,
                "commentable", true, "current_episode", v.episodes.size(), "total_episode", v.episodes.size(), "no_ad", true,
                "online", true, "over", true, "categories", list(v.genre), "episodes", v.episodes.size(),
                "persons", personsOf(v), "properties", properties(v));
    }

    /** video/perif: sections shown under the player (style 2 one per row, 3 in threes, 4 horizontal scroll). */
    List<Object> perif(int id) {
        List<Object> others = d.videos.values().stream().filter(v -> v.id != id).map(this::videoFeed).collect(Collectors.toList());
        List<Object> shorts = d.shorts.values().stream().map(this::shortFeed).collect(Collectors.toList());
        return list(m("name", "猜你喜欢", "type", VIDEO, "style", 3, "more", false, "item", m("feeds", others), "feeds", others),
                m("name", "精彩短视频", "type", SHORT, "style", 4, "more", true, "item", m("feeds", shorts), "feeds", shorts));
    }

    /** perif type 4 (a live stream's slices): the short videos cut from the video the stream airs. */
    List<Object> liveSlices(int videoId) {
        List<Object> shorts = d.shorts.values().stream().filter(s -> s.id % d.videos.size() + 1 == videoId)
                .map(this::shortFeed).collect(Collectors.toList());
        return list(m("name", "直播切片", "type", SHORT, "style", 4, "more", false, "item", m("feeds", shorts), "feeds", shorts));
    }

    Map<String, Object> personJson(Person p) {
        Topic t = d.topics.get(p.topicId);
        return m("id", p.id, "name", p.name, "local_name", p.localName, "nickname", p.name, "country", p.country,
                "figure", img("person" + p.id), "url", "", "birthday", "1990-01-01", "gender", 1, "desc", p.desc,
                "popularity", String.valueOf(p.popularity), "popularity_s", p.popularity + "热度", "fans", p.popularity / 10,
                "sort", p.id, "type", 1, "has_topic", t != null, "topic", t == null ? null : topicBean(t, null),
                "created_at", "2024-01-01 00:00:00", "updated_at", "2024-01-01 00:00:00");
    }

    static Map<String, Object> listJson(int id, String name, int type) {
        return m("id", id, "name", name, "thumb_x", "", "desc", name + "合集", "type", type);
    }

    // ---- live ----

    private void live() {
        on("/cms/v1.0/stream", r -> {
            Stream s = d.streams.get(r.first(0, "id", "stream_id"));
            return s == null ? err(404, "频道不存在") : ok(streamJson(s, user(r)));
        });
        on("/cms/v1.0/epg/list", r -> {
            List<Integer> ids = r.ints(r.has("stream_id") ? "stream_id" : "id");
            Stream s = d.streams.get(ids.isEmpty() ? 0 : ids.get(0));
            if (s == null) return ok(list());
            List<Object> days = list();
            long dayMs = 86400000L, now = System.currentTimeMillis();
            for (int day = -1; day <= 1; day++) {
                long start = startOfDay(now + day * dayMs);
                List<Object> epg = list();
                for (int slot = 0; slot < 12; slot++) epg.add(epgJson(s, start + slot * 7200000L, 0));
                days.add(m("date", StubData.fmt("yyyy-MM-dd", start), "epg", epg));
            }
            return ok(days);
        });
        on("/cms/v1.0/epg/current", r -> {
            List<Integer> ids = r.ints(r.has("stream_id") ? "stream_id" : "id");
            List<Object> out = list();
            for (Stream s : d.streams.values())
                if (ids.isEmpty() || ids.contains(s.id)) {
                    Map<String, Object> e = epgJson(s, System.currentTimeMillis(), 0);
                    out.add(m("stream_id", s.id, "epg_id", e.get("id"), "title", e.get("title")));
                }
            return ok(out);
        });
        on("/cms/v1.0/feed/list", r -> ok(d.streams.values().stream().map(this::liveFeed).collect(Collectors.toList())));
    }

    static long startOfDay(long ms) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The two-hour programme slot containing ms; ids are stream*1000000 + yyMMdd-ish day * 100 + slot. */
    Map<String, Object> epgJson(Stream s, long ms, int unused) {
        long day = startOfDay(ms);
        int slot = (int) ((ms - day) / 7200000L);
        long start = day + slot * 7200000L;
        long id = s.id * 10000000L + Long.parseLong(StubData.fmt("yyMMdd", day)) * 100 + slot;
        return m("id", id, "stream_id", s.id, "title", s.title + " 节目" + (slot + 1), "start", StubData.rfc(start),
                "end", StubData.rfc(start + 7200000L), "blocked", false, "tag", "", "jump_url", "");
    }

    String currentProgram(Stream s) {
        return (String) epgJson(s, System.currentTimeMillis(), 0).get("title");
    }

    Map<String, Object> streamJson(Stream s, User u) {
        Map<String, Object> url = playUrl(s.id, "live" + s.id + ".m3u8", s.title, s.vip, u);
        // the stream airs video (id - 50), one episode per two-hour slot
        Video v = d.videos.get(s.id - 50);
        long now = System.currentTimeMillis();
        Episode ep = v.episodes.get((int) ((now - startOfDay(now)) / 7200000L) % v.episodes.size());
        return m("id", s.id, "title", s.title, "description", s.category + " " + s.title, "thumb", img("live" + s.id),
                "thumb_x", img("live" + s.id), "thumb_y", img("live" + s.id), "thumb_ott_x", "", "thumb_ott_y", "",
                "category", s.category, "vip_only", s.vip, "limited_free", false, "vip_levels", false, "downloadable", false,
                "commentable", true, "online", true, "blocked", false, "playback", true, "free_released_at", null,
                "released_at", "2024-01-01 00:00:00", "expired_at", null, "cp", "", "sort", s.id, "play_urls", list(url),
                "epg", epgJson(s, System.currentTimeMillis(), 0), "video_id", v.id, "video_title", v.title,
                "episode_title", String.valueOf(ep.number));
    }

    // ---- community: topics, threads, posts, comments, short videos, events ----

    private void community() {
        on("/ims/v1.0/topic/list", r -> {
            User u = user(r);
            int source = r.i("source", 0);
            List<Topic> all = d.topics.values().stream().filter(t -> source != 1 || (u != null && t.followers.contains(u.id)))
                    .collect(Collectors.toList());
            if (r.has("last_id")) {
                int last = r.i("last_id", 0);
                all = all.stream().filter(t -> last <= 0 || t.id > last).collect(Collectors.toList());
                r.params.remove("page");
            }
            return paged(all, r, 0, t -> topicJson(t, u));
        });
        on("/ims/v1.0/topic", r -> {
            Topic t = d.topics.get(r.i("id", 0));
            if (t == null) return err(404, "话题不存在");
            User u = user(r);
            List<Object> stickies = d.threads.values().stream().filter(x -> x.topicId == t.id && x.sticky)
                    .map(x -> threadJson(x, u)).collect(Collectors.toList());
            return ok(m("id", t.id, "name", t.name, "desc", t.desc, "logo", img("topic" + t.id), "type", t.type,
                    "followed", u != null && t.followers.contains(u.id), "stickies", stickies));
        });
        on("/ims/v1.0/thread/list", r -> {
            User u = user(r);
            int topic = r.i("topic_id", 0), source = r.i("source", 0);
            List<Thread> all = new ArrayList<>();
            for (Thread t : d.threads.values())
                if ((topic <= 0 ? source != 4 : t.topicId == topic) && (source != 1 || (u != null && d.topics.get(t.topicId).followers.contains(u.id))))
                    all.add(0, t);
            all.sort(Comparator.comparing((Thread t) -> !t.sticky));
            return paged(all, r, 0, t -> threadJson(t, u));
        });
        on("/ims/v1.0/thread", r -> {
            Thread t = d.threads.get(r.i("id", 0));
            return t == null ? err(404, "帖子不存在") : ok(threadJson(t, user(r)));
        });
        on("/ims/v1.0/thread/save", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            if (u.bannedUntil > System.currentTimeMillis()) return banned(u);
            if (!d.topics.containsKey(r.i("topic_id", 0))) return err(1004, "话题不存在");
            if (r.s("title").isEmpty() && r.s("content").isEmpty()) return err(1005, "内容不能为空");
            List<String> urls = new ArrayList<>();
            Object raw = r.params.get("urls");
            if (raw instanceof List) for (Object o : (List<?>) raw) urls.add(String.valueOf(o));
            Thread t = d.addThread(u, r.i("topic_id", 0), r.s("title"), r.s("content"), urls);
            Map<String, Object> rsp = ok(m("id", t.id, "reward", quest(u, 5)));
            return rsp;
        });
        on("/ims/v1.0/thread/flag", r -> {
            User u = user(r);
            Thread t = d.threads.get(r.i("id", 0));
            if (u == null) return NEED_LOGIN;
            if (t == null) return err(404, "帖子不存在");
            if (!u.moderator && t.userId != u.id) return err(403, "没有权限");
            int flag = r.i("flag", 0);
            boolean on = !r.b("disabled");
            if (flag == 8 || flag == 1) t.sticky = on;
            else t.highlighted = on;
            return ok();
        });
        on("/ims/v1.0/my/thread", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            List<Thread> mine = new ArrayList<>();
            for (Thread t : d.threads.values()) if (t.userId == u.id) mine.add(0, t);
            return paged(mine, r, 0, t -> threadJson(t, u));
        });
        on("/ims/v1.0/post", r -> {
            Post p = d.posts.get(r.i("id", 0));
            return p == null ? err(404, "回复不存在") : ok(postJson(p, user(r), true));
        });
        on("/ims/v1.0/post/list", r -> {
            User u = user(r);
            int thread = r.i("thread_id", 0);
            List<Post> top = d.posts.values().stream().filter(p -> p.threadId == thread && p.replyId == 0).collect(Collectors.toList());
            return paged(top, r, 0, p -> postJson(p, u, true));
        });
        on("/ims/v1.0/post/save", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            if (u.bannedUntil > System.currentTimeMillis()) return banned(u);
            if (!d.threads.containsKey(r.i("thread_id", 0))) return err(404, "帖子不存在");
            if (r.s("content").trim().isEmpty()) return err(1005, "内容不能为空");
            Post p = d.addPost(u, r.i("thread_id", 0), r.i("reply_id", 0), r.s("content"));
            return ok(m("id", p.id, "reward", quest(u, 6)));
        });
        on("/ims/v1.0/my/post", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            List<Post> mine = new ArrayList<>();
            for (Post p : d.posts.values()) if (p.userId == u.id) mine.add(0, p);
            return paged(mine, r, 0, p -> postJson(p, u, false));
        });
        on("/ims/v1.0/comment/list", this::commentList);
        on("/ims/v1.0/comment/save", this::commentSave);
        on("/ims/v1.0/comment/create", this::commentSave);
        on("/ims/v1.0/comment/digg", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            Comment c = d.comments.get(r.first(0, "comment_id", "id", "content_id"));
            if (c == null) return err(404, "评论不存在");
            if (!c.upedBy.add(u.id)) c.upedBy.remove(u.id);
            return ok();
        });
        on("/ims/v1.0/content/event/save", this::event);
        on("/ims/v1.0/content/delete", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            int type = r.i("content_type", 0), n = 0;
            for (int id : r.ints("content_id")) {
                Map<Integer, ?> store = type == THREAD ? d.threads : type == POST ? d.posts : type == COMMENT ? d.comments : null;
                Object o = store == null ? null : store.get(id);
                int owner = o instanceof Thread ? ((Thread) o).userId : o instanceof Post ? ((Post) o).userId : o instanceof Comment ? ((Comment) o).userId : -1;
                if (owner == u.id || (o != null && u.moderator)) {
                    store.remove(id);
                    n++;
                }
            }
            return n > 0 ? ok() : err(403, "无法删除");
        });
        on("/ims/v1.0/mod/ban", r -> {
            User u = user(r), target = d.users.get(r.i("user_id", 0));
            if (u == null) return NEED_LOGIN;
            if (!u.moderator) return err(403, "没有权限");
            if (target == null) return err(404, "用户不存在");
            target.bannedUntil = System.currentTimeMillis() + r.l("duration", 0) * 86400000L; // duration in days
            return ok();
        });
        on("/ims/v1.0/content/report/reason", r -> ok(list("色情低俗", "政治敏感", "广告", "侵权", "其他")));
        on("/ims/v1.0/content/report", r -> r.s("reason").isEmpty() ? err(1005, "请选择举报原因") : ok(list()));
        on("/cms/v1.0/followed/video", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            List<Object> out = list();
            for (int id : u.favorites) {
                Video v = d.videos.get(id);
                if (v == null) continue;
                out.add(0, m("id", v.id, "title", v.title, "thumb_x", img("video" + v.id), "thumb_y", img("video" + v.id),
                        "score", v.score, "created_at", StubData.rfc(u.favoritedAt.get(id)), "episode_id", v.episodes.get(0).id,
                        "progress", "更新至" + v.episodes.size() + "集", "total", "共" + v.episodes.size() + "集", "new", false));
            }
            return ok(out);
        });
        on("/cms/v1.0/shortvideo/list", r -> {
            List<ShortVideo> all = new ArrayList<>(d.shorts.values());
            r.params.remove("page_id");
            return paged(all, r, 0, s -> shortJson(s, uid(r)));
        });
        on("/cms/v1.0/shortvideo", r -> {
            ShortVideo s = d.shorts.get(r.i("id", 0));
            return s == null ? err(404, "视频不存在") : ok(shortJson(s, uid(r)));
        });
        on("/cms/v1.0/shortvideo/save", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            if (r.s("title").isEmpty() || r.s("url").isEmpty()) return err(1005, "标题和视频不能为空");
            ShortVideo s = new ShortVideo();
            s.id = d.seq.incrementAndGet();
            s.title = r.s("title");
            s.desc = r.s("title");
            s.url = r.s("url");
            s.uperId = u.id;
            s.uperName = u.nickname;
            d.shorts.put(s.id, s);
            return ok(m("id", s.id));
        });
        on("/sv/cms/v1.0/content/action", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            List<ShortVideo> liked = d.shorts.values().stream().filter(s -> s.upedBy.contains(u.id)).collect(Collectors.toList());
            return paged(liked, r, 1, s -> m("id", s.id, "action", 1, "app_id", 1, "content_id", s.id, "content_title", s.title,
                    "content_type", SHORT, "created_at", StubData.now(), "updated_at", StubData.now(), "diggs", s.upedBy.size(),
                    "duration", s.duration, "figure", "", "nickname", s.uperName, "plays", s.views, "thumb_x", img("short" + s.id),
                    "thumb_y", img("short" + s.id), "url", s.url != null ? s.url : media("short" + s.id + ".wav"), "user_id", u.id));
        });
        on("/sv/cms/v1.0/content/digg", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            ShortVideo s = d.shorts.get(r.first(0, "content_id", "id"));
            if (s == null) return err(404, "视频不存在");
            if (!s.upedBy.add(u.id)) s.upedBy.remove(u.id);
            return m("err_code", 0, "err_msg", "");
        });
    }

    Map<String, Object> topicBean(Topic t, User u) {
        long threads = d.threads.values().stream().filter(x -> x.topicId == t.id).count();
        return m("id", t.id, "name", t.name, "logo", img("topic" + t.id), "desc", t.desc, "type", t.type,
                "content_type", t.contentType, "content_id", t.contentId, "followed", u != null && t.followers.contains(u.id),
                "threadable", true, "followers", t.followers.size(), "followers_s", String.valueOf(t.followers.size()),
                "threads", String.valueOf(threads), "day_threads", (int) threads);
    }

    Map<String, Object> topicJson(Topic t, User u) {
        Map<String, Object> j = topicBean(t, u);
        j.putAll(m("app_id", 1, "created_at", "2024-01-01 00:00:00", "updated_at", "2024-01-01 00:00:00", "created_by", 0,
                "sort", t.id, "version_id", 1, "stickies", list()));
        return j;
    }

    Map<String, Object> threadJson(Thread t, User u) {
        int uid = u == null ? 0 : u.id;
        long posts = d.posts.values().stream().filter(p -> p.threadId == t.id).count();
        Topic topic = d.topics.get(t.topicId);
        return m("id", t.id, "title", t.title, "content", t.content, "avatar", d.avatar(t.userId), "nickname", d.nick(t.userId),
                "user_id", t.userId, "created_at", t.createdAt, "update", t.createdAt.substring(0, 16).replace('T', ' '), "type", t.type, "urls", t.urls,
                "ups", t.upedBy.size(), "uped", t.upedBy.contains(uid), "posts", (int) posts, "favorited", t.favoritedBy.contains(uid),
                "sticky", t.sticky, "top", t.sticky, "highlighted", t.highlighted, "announcement", false, "topic_id", t.topicId,
                "topicId", t.topicId, "topic", topic == null ? null : topicBean(topic, u), "ad_id", 0);
    }

    Map<String, Object> postJson(Post p, User u, boolean withReplies) {
        int uid = u == null ? 0 : u.id;
        Thread t = d.threads.get(p.threadId);
        List<Object> replies = list();
        if (withReplies) for (Post x : d.posts.values()) if (x.replyId != 0 && rootOf(x) == p.id) replies.add(postJson(x, u, false));
        return m("id", p.id, "thread_id", p.threadId, "topic_id", t == null ? 0 : t.topicId, "thread_title", t == null ? "" : t.title,
                "content", p.content, "avatar", d.avatar(p.userId), "nickname", d.nick(p.userId), "user_id", p.userId,
                "created_at", p.createdAt, "ups", p.upedBy.size(), "downs", 0, "uped", p.upedBy.contains(uid), "post_id", p.replyId,
                "to_user_id", p.toUserId, "to_nickname", d.nick(p.toUserId), "posts", replies);
    }

    int rootOf(Post p) {
        Post x = p;
        for (int guard = 0; x.replyId != 0 && d.posts.containsKey(x.replyId) && guard < 100; guard++) x = d.posts.get(x.replyId);
        return x.id;
    }

    Object commentList(Req r) {
        User u = user(r);
        int type = r.i("content_type", 0), id = r.i("content_id", 0);
        List<Comment> all = new ArrayList<>();
        for (Comment c : d.comments.values()) if (c.contentType == type && c.contentId == id) all.add(c);
        Map<String, Object> rsp;
        int start = r.i("start_time", 0);
        if (r.b("page_mode") || !r.has("start_time")) {
            java.util.Collections.reverse(all);
            rsp = paged(all, r, 1, c -> commentJson(c, u));
        } else {
            boolean live = r.b("live");
            List<Object> win = list();
            for (Comment c : all) {
                long at = live ? c.postedAt : c.playPosition;
                if (at >= start && at < start + 300) win.add(commentJson(c, u));
            }
            rsp = ok(win);
            rsp.put("has_more", false);
        }
        rsp.put("range", list(m("start", start, "end", start + 300)));
        rsp.put("first_timestamp", all.isEmpty() ? 0 : (int) all.get(0).postedAt);
        return rsp;
    }

    Object commentSave(Req r) {
        User u = user(r);
        if (u == null) return NEED_LOGIN;
        if (r.s("content").trim().isEmpty()) return err(1005, "内容不能为空");
        Comment c = new Comment();
        c.id = d.commentSeq.getAndIncrement();
        c.contentType = r.i("content_type", 0);
        c.contentId = r.i("content_id", 0);
        c.userId = u.id;
        c.content = r.s("content");
        c.color = r.s("color");
        c.title = r.s("content_title");
        c.gravity = r.i("gravity", 0);
        c.playPosition = r.i("play_position", 0);
        c.replyId = r.i("reply_id", 0);
        c.postedAt = r.has("posted_at") ? r.l("posted_at", 0) : System.currentTimeMillis() / 1000;
        d.comments.put(c.id, c);
        quest(u, 6);
        return m("err_code", 0, "err_msg", "", "data", m("id", c.id));
    }

    Map<String, Object> commentJson(Comment c, User u) {
        return m("id", c.id, "avatar", d.avatar(c.userId), "nickname", d.nick(c.userId), "user_id", c.userId, "content", c.content,
                "content_id", c.contentId, "content_type", c.contentType, "color", c.color, "gravity", c.gravity, "location", "",
                "play_position", c.playPosition, "posted_at", (int) c.postedAt, "reply_id", c.replyId, "title", c.title,
                "ups", c.upedBy.size(), "downs", 0, "uped", u != null && c.upedBy.contains(u.id));
    }

    Map<String, Object> shortJson(ShortVideo s, int uid) {
        User u = d.users.get(uid);
        long posts = d.comments.values().stream().filter(c -> c.contentType == SHORT && c.contentId == s.id).count();
        Map<String, Object> pu = s.url != null ? playUrl(s.id, "short" + s.id + ".wav", s.title, false, u) : playUrlById(s.id, u);
        if (s.url != null) pu.put("urls", list(s.url));
        return m("id", s.id, "title", s.title, "desc", s.desc, "duration", s.duration, "video_id", (s.id % d.videos.size()) + 1,
                "favorited", false, "commentable", true, "play_urls", list(pu), "posts", (int) posts, "sort", s.id,
                "thumb_x", img("short" + s.id), "thumb_y", img("short" + s.id), "type", SHORT, "uped", s.upedBy.contains(uid),
                "ups", s.upedBy.size(), "uper_avatar", d.avatar(s.uperId), "uper_id", s.uperId, "uper_name", s.uperName,
                "views", String.valueOf(s.views), "ad_id", 0, "url", s.url != null ? s.url : media("short" + s.id + ".wav"),
                "topic", topicBean(new ArrayList<>(d.topics.values()).get(s.id % d.topics.size()), u),
                "isCommentable", true, "isUped", s.upedBy.contains(uid), "isFavorited", false);
    }

    /** content/event/save: event 1 follow, 2 favourite, 3 up, 5 buy download; disabled=true undoes it. */
    Object event(Req r) {
        User u = user(r);
        if (u == null) return NEED_LOGIN;
        int type = r.i("content_type", 0), event = r.i("event", 0);
        boolean undo = r.b("disabled");
        Map<String, Object> reward = null;
        for (int id : r.ints("content_id")) {
            if (event == 1 && type == TOPIC && d.topics.containsKey(id)) set(d.topics.get(id).followers, u.id, !undo);
            else if (event == 2 && type == VIDEO && d.videos.containsKey(id)) {
                if (!undo && !u.favorites.contains(id)) u.favoritedAt.put(id, System.currentTimeMillis());
                set(u.favorites, id, !undo);
            }
            else if (event == 2 && type == THREAD && d.threads.containsKey(id)) set(d.threads.get(id).favoritedBy, u.id, !undo);
            else if (event == 3 && type == THREAD && d.threads.containsKey(id)) set(d.threads.get(id).upedBy, u.id, !undo);
            else if (event == 3 && type == POST && d.posts.containsKey(id)) set(d.posts.get(id).upedBy, u.id, !undo);
            else if (event == 3 && type == COMMENT && d.comments.containsKey(id)) set(d.comments.get(id).upedBy, u.id, !undo);
            else if (event == 3 && type == SHORT && d.shorts.containsKey(id)) set(d.shorts.get(id).upedBy, u.id, !undo);
            else if (event == 5) {
                Map<String, Object> pu = playUrlById(id, u);
                int price = pu == null ? 0 : (Integer) pu.get("download_gold");
                if (price > u.gold) return err(1006, "金币不足");
                if (price > 0) d.addGold(u, -price, 2, "下载", type, id);
            } else return err(404, "内容不存在");
        }
        return ok(m("reward", reward));
    }

    static void set(java.util.Set<Integer> s, int v, boolean in) {
        if (in) s.add(v);
        else s.remove(v);
    }

    // ---- gold: quests, check-in, records ----

    private void gold() {
        on("/ims/v1.0/quest/list", r -> {
            User u = user(r);
            List<Object> qs = list();
            for (StubData.Quest q : d.quests) {
                int done = u == null ? 0 : q.type == 4 ? (StubData.today().equals(u.lastCheckin) ? 1 : 0) : u.questDone.getOrDefault(q.type, 0);
                qs.add(m("id", q.id, "type", q.type, "name", q.name, "desc", q.desc, "icon", img("quest" + q.id), "frequency", 1,
                        "limit", q.limit, "gold", q.gold, "done", done, "completed", done >= q.limit));
            }
            return ok(list(m("name", "每日任务", "quests", qs)));
        });
        on("/ims/v1.0/quest/reward", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            Map<String, Object> reward = r.i("type", 0) == 4 ? checkin(u) : quest(u, r.i("type", 0));
            return reward == null ? err(1007, "任务已完成") : ok(m("reward", reward));
        });
        on("/ims/v1.0/quest/checkin", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            int[] bonus = StubData.CHECKIN_BONUS;
            Map<String, Object> reward = checkin(u);
            List<Object> b = list();
            for (int x : bonus) b.add(x);
            return ok(m("checkin_bonus", b, "checkin_days", u.checkinDays, "index", (u.checkinDays - 1) % bonus.length + 1,
                    "today_checkin", true, "reward", reward));
        });
        on("/ims/v1.0/user/checkin", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            boolean already = StubData.today().equals(u.lastCheckin);
            Map<String, Object> reward = checkin(u);
            int[] bonus = StubData.CHECKIN_BONUS;
            int today = reward == null ? 0 : (Integer) reward.get("amount");
            return ok(m("already_checkin", already, "checkin_days", u.checkinDays, "last_checkin", u.lastCheckin, "gold", u.gold,
                    "credit", u.gold, "today_gold", today, "today_credit", today, "tomorrow_gold", bonus[u.checkinDays % bonus.length],
                    "tomorrow_credit", bonus[u.checkinDays % bonus.length], "day_three", bonus[2], "day_four", bonus[3], "day_five", bonus[4]));
        });
        on("/ims/v1.0/transaction/gold/list", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            return paged(u.goldRecords, r, 1, x -> x);
        });
        on("/ims/v1.0/credit/record", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            return ok(u.goldRecords.stream().map(x -> m("id", x.get("id"), "app_id", 1, "channel", "", "content_id", x.get("content_id"),
                    "content_type", x.get("content_type"), "created_at", x.get("created_at"), "update_at", x.get("created_at"),
                    "credit", x.get("amount"), "credit_balance", x.get("balance"), "description", x.get("desc"), "installation_id", 0,
                    "os_type", 1, "type", x.get("type"), "user_id", u.id, "version_id", 1)).collect(Collectors.toList()));
        });
        on("/cms/v1.0/credit/config", r -> ok(m("rule", "每日签到可得金币，连续签到奖励递增。", "checkin_bonus", list(10, 20, 30, 40, 50, 60, 70))));
        on("/cms/v1.0/credit/task/list", r -> {
            User u = user(r);
            List<Object> tasks = list();
            for (StubData.Quest q : d.quests)
                tasks.add(m("status", u != null && u.questDone.getOrDefault(q.type, 0) >= q.limit ? 1 : 0, "concern_time", "",
                        "mission", m("id", q.id, "name", q.name, "content_type", 0, "content_url", "", "jump_type", 0, "passphrase", "",
                                "created_at", "2024-01-01 00:00:00", "updated_at", "2024-01-01 00:00:00")));
            return ok(list(m("name", "每日任务", "credit_task", tasks)));
        });
        on("/ims/v1.0/invitation/list", r -> {
            User u = user(r);
            if (u == null) return NEED_LOGIN;
            List<User> friends = d.users.values().stream().filter(x -> x.invitedBy == u.id).collect(Collectors.toList());
            return paged(friends, r, 0, x -> m("nickname", x.nickname, "avatar", x.avatar, "created_at", x.createdAt));
        });
        on("/ims/v1.0/app/share", r -> ok(m("rule", "分享给好友可得金币", "score", 20,
                "share", m("title", "一起来看", "content", "好看的剧都在这里", "addr", server.baseUrl() + "/media/share.html", "image_url", img("share")))));
        on("/ims/v1.0/device/credit/query", r -> {
            User u = user(r);
            return ok(m("installation_credit", 100, "user_credit", u == null ? 0 : u.gold));
        });
    }

    /** Daily check-in: first call of the day adds the bonus for the streak day; later calls add nothing (null). */
    Map<String, Object> checkin(User u) {
        String today = StubData.today();
        if (today.equals(u.lastCheckin)) return null;
        String yesterday = StubData.fmt("yyyy-MM-dd", System.currentTimeMillis() - 86400000L);
        u.checkinDays = yesterday.equals(u.lastCheckin) ? u.checkinDays + 1 : 1;
        u.lastCheckin = today;
        int amount = StubData.CHECKIN_BONUS[(u.checkinDays - 1) % StubData.CHECKIN_BONUS.length];
        d.addGold(u, amount, 1, "签到奖励", 0, 0);
        return m("amount", amount, "desc", "签到奖励");
    }

    /** Counts one completion of the quest of this type; pays its gold while under the daily limit, else null. */
    Map<String, Object> quest(User u, int type) {
        for (StubData.Quest q : d.quests)
            if (q.type == type) {
                int done = u.questDone.getOrDefault(type, 0);
                if (done >= q.limit) return null;
                u.questDone.put(type, done + 1);
                d.addGold(u, q.gold, 1, q.name, 0, q.id);
                return m("amount", q.gold, "desc", q.name);
            }
        return null;
    }

    // ---- TV projection (port 16883) ----

    Map<String, Object> tvDevice() {
        return m("id", tvId, "device_id", tvId, "installation_id", tvId, "device_name", "客厅电视", "name", "客厅电视",
                "custom_name", tvCustomName, "model", "StubTV", "credit", 100, "online", true,
                "connected", tvConnectedBy != 0, "ip_address", "127.0.0.1");
    }

    private int projectionUser(Req r) {
        int id = r.i("user_id", 0);
        return id != 0 ? id : uid(r);
    }

    private void projection() {
        on("/ims/v1.0/app/device/bind", r -> {
            int uid = projectionUser(r);
            if (uid == 0) return NEED_LOGIN;
            if (!tvAuthCode.equals(r.s("auth_code"))) return err(1010, "授权码无效");
            tvOwner = uid;
            return m("err_code", 0, "err_msg", "", "data", tvDevice());
        });
        on("/ims/v1.0/app/device/boundevice", r -> {
            int uid = projectionUser(r);
            return m("err_code", 0, "err_msg", "", "data", uid != 0 && tvOwner == uid ? list(tvDevice()) : list());
        });
        on("/ims/v1.0/app/device/connect", r -> {
            int uid = projectionUser(r);
            if (r.l("device_id", 0) != tvId) return err(404, "设备不存在");
            if (tvOwner == 0 || tvOwner != uid) return err(1011, "设备未绑定");
            tvConnectedBy = uid;
            return m("err_code", 0, "err_msg", "", "data", tvDevice());
        });
        on("/ims/v1.0/app/device/unconnect", r -> {
            if (r.l("device_id", 0) != tvId) return err(404, "设备不存在");
            tvConnectedBy = 0;
            return m("err_code", 0, "err_message", "");
        });
        on("/ims/v1.0/app/device/unbind", r -> {
            int uid = projectionUser(r);
            if (r.l("device_id", 0) != tvId || tvOwner != uid) return err(404, "设备不存在");
            tvOwner = 0;
            tvConnectedBy = 0;
            return m("err_code", 0, "err_message", "");
        });
        on("/ims/v1.0/app/device/auth", r -> m("err_code", 0, "data", tvAuthCode));
        on("/ims/v1.0/screen/device/rename", r -> {
            if (r.l("device_id", 0) != tvId) return err(404, "设备不存在");
            tvCustomName = r.s("custom_name");
            return m("err_code", 0, "err_msg", "", "data", tvDevice());
        });
        on("/ims/v1.0/app/command/send", r -> {
            Object cmd = r.params.get("command");
            @SuppressWarnings("unchecked")
            Map<String, Object> c = cmd instanceof Map ? (Map<String, Object>) cmd : new LinkedHashMap<>();
            synchronized (commands) {
                commands.add(c);
            }
            if (tvConnectedBy == 0) return err(1012, "设备未连接");
            return m("err_code", 0, "err_msg", "", "data", c);
        });
        on("/ims/v1.0/app/command/retrive", r -> {
            synchronized (tvCommands) {
                List<Object> out = new ArrayList<>(tvCommands);
                tvCommands.clear();
                return m("err_code", 0, "err_msg", "", "data", out);
            }
        });
        on("/ims/v1.0/app/command/last", r -> {
            synchronized (tvCommands) {
                return m("err_code", 0, "err_msg", "", "data", tvCommands.isEmpty() ? list() : list(tvCommands.get(tvCommands.size() - 1)));
            }
        });
    }

    void recordUdp(Map<String, Object> cmd) {
        synchronized (udpPackets) {
            udpPackets.add(cmd);
        }
    }

    // ---- ads, reports, uploads ----

    private void misc() {
        Map<String, Object> noAds = m("period", 3600, "script", "", "configs", list(), "providers", list());
        // This stub serves no advertising at all: the config has empty configs and providers, and
        // the other ad routes below only acknowledge what they are sent.
        on("/cms/v1.0/ad/config", r -> ok(noAds));
        on("/cms/v1.0/ad/data", r -> ok(m("iva_enabled", false, "ad_config", list())));
        on("/cms/v1.1/ad/iva/config", r -> ok(list()));
        on("/cms/v1.0/ad/report", r -> m("err_code", 0));
        on("/cms/v1.0/play/report", r -> m("err_code", 0));
        on("/ims/v1.0/push/report", r -> ok());
        on("/ims/v1.0/device/event", r -> m("err_code", 0, "err_msg", ""));
        on("/ims/v1.0/play/event", r -> {
            User u = user(r);
            Object ev = r.params.get("events");
            if (u != null && ev instanceof List) u.playEvents.addAll((List<?>) ev);
            return ok();
        });
        on("/ims/v1.0/upload", r -> {
            if (!r.multipart() && r.body.length == 0) return err(1008, "没有文件");
            // The uploaded bytes are not kept anywhere in this stub. The answer names a fresh
            // /media/ picture built from the shared sequence, which refers to no stored upload,
            // whereas an upload service stores the file it returns a link to.
            return m("err_code", 0, "err_msg", "", "data", list(img("upload" + d.seq.incrementAndGet())));
        });
        on("/cms/v1.0/shortvideo/upload", r -> {
            if (r.body.length == 0) return err(1008, "没有文件");
            // As with the picture upload, this stub discards the body and answers a new .wav
            // address under /media/ that is backed by nothing uploaded.
            return m("err_code", 0, "err_msg", "", "data", media("upload" + d.seq.incrementAndGet() + ".wav"));
        });
        on("/emp/cms/v1.0/config", r -> ok(m("pages", list(m("id", 1, "type", 1, "alias", "home", "name", "首页", "icon", "",
                "icon_selected", "", "sort", 1, "has_data", true, "pages", list())), "general", m("installation_id", 0,
                "production_env", false, "shop_id", 0, "shop_name", "", "alipay_code", "", "rate", 0, "new_redpacket", false, "enable_ad", false),
                "resource", m("b_icon", "", "m_icon", ""), "upgrade", m("show_upgrade", false, "force_upgrade", false))));
        on("/emp/cms/v1.0/page", r -> ok(m("id", r.i("id", 1), "type", 1, "alias", "home", "name", "首页", "sort", 1,
                "has_data", false, "sections", list())));
    }

    // ---- legacy hmq module host (/app/...): answers {code, msg, data} ----

    private static Map<String, Object> legacy(Object data) {
        return m("code", 0, "status", 0, "success", true, "msg", "ok", "data", data);
    }

    /** Player screens (leku): a show's detail with its episodes and their play addresses (param lekuid = video id). */
    private void legacyHmqVideo() {
        on("/app/video/detail", r -> {
            Video v = d.videos.get(r.i("lekuid", -1));
            if (v == null) return m("code", 1, "msg", "no such video", "data", null);
            List<Object> eps = new ArrayList<>();
            for (Episode e : v.episodes) eps.add(m("id", e.id, "number", e.number, "title", e.title,
                    "url", media("ep" + e.id + ".wav")));
            return legacy(m("id", v.id, "title", v.title, "desc", v.desc, "score", v.score, "pic", img("v" + v.id),
                    "type", v.type, "danmu", 0, "episodes", eps));
        });
        // LekuVideoActivity: the detail page's tabs (episodes shown first) and the play sources of an episode (seg = id)
        on("/app/video/detail_tabs", r -> d.videos.containsKey(r.i("lekuid", -1))
                ? m("busCode", "0", "data", list(m("name", "剧集", "type", "1", "show", "1", "redpoint", "0", "html", ""),
                        m("name", "周边", "type", "2", "show", "0", "redpoint", "0", "html", ""),
                        m("name", "讨论", "type", "3", "show", "0", "redpoint", "0", "html", "")))
                : m("busCode", "1", "data", list()));
        on("/app/video/source_list", r -> {
            Video v = d.videos.get(r.i("lekuid", -1));
            Episode e = v == null ? null : v.episodes.stream().filter(x -> String.valueOf(x.id).equals(r.s("seg")))
                    .findFirst().orElse(null);
            if (e == null) return m("reCode", "1", "reMsg", "没有播放源", "seg", r.s("seg"), "urllist", list());
            return m("reCode", "0", "reMsg", "", "seg", r.s("seg"), "urllist", list(m("url_name", "源1", "url",
                    media("ep" + e.id + ".wav"), "origin_url", media("ep" + e.id + ".wav"), "playmode", "0",
                    "extractioncode", "false", "downloadable", "false", "skiptime", 0, "tag", "", "isshare", "0",
                    "site", "本站")));
        });
        // the detail pages' 周边资源 tab (AroundResFragment): the titles of the film's music tracks, as /cms/v1.0/ost lists them
        on("/app/video/around_res", r -> {
            Video v = d.videos.get(r.i("lekuid", -1));
            if (v == null) return m("http_status", 404, "code", 1, "msg", "影片不存在");
            List<Object> out = list();
            for (int i = 1; i <= 3; i++) out.add(m("id", v.id * 10 + i, "title", ostTitle(v, i)));
            return legacy(out);
        });
    }

    /** The title of a film's i-th music track (/cms/v1.0/ost, 周边资源). */
    static String ostTitle(Video v, int i) {
        return v.title + " 插曲" + i;
    }

    /** CIBN live screens (short): channel categories, channels of a category, each channel's programmes from now on. */
    private void legacyHmqCibn() {
        on("/app/live/channel_types", r -> m("data", d.streams.values().stream().map(s -> s.category).distinct()
                .map(c -> m("type", c, "name", c)).collect(Collectors.toList())));
        on("/app/live/channels", r -> m("data", d.streams.values().stream()
                .filter(s -> !r.has("type") || s.category.equals(r.s("type"))).limit(r.i("count", 100))
                .map(s -> m("id", s.id, "title", s.title, "type", 1, "icon", img("live" + s.id), "play_urls", list(m("id", s.id))))
                .collect(Collectors.toList())));
        on("/app/live/current_epg", r -> {
            List<Object> out = list();
            for (String id : r.s("ids").split(",")) {
                Stream s = id.matches("\\d+") ? d.streams.get(Integer.parseInt(id)) : null;
                if (s == null) continue;
                Map<String, Object> next = null;
                long now = System.currentTimeMillis(), day = startOfDay(now);
                for (int slot = 11; slot >= (int) ((now - day) / 7200000L); slot--) {
                    long start = day + slot * 7200000L;
                    next = m("stream_id", s.id, "title", s.title + " 节目" + (slot + 1), "start", StubData.fmt("yyyy-MM-dd HH:mm:ss", start),
                            "end", StubData.fmt("yyyy-MM-dd HH:mm:ss", start + 7200000L), "duration", 7200, "status", start <= now ? 1 : 0, "next", next);
                }
                out.add(next);
            }
            return m("data", out);
        });
    }

    /** Short-video screen (short): detail, related, praise (param vid = short id, userid = module user) and comments. */
    private void legacyHmqShort() {
        legacyHmqCibn();
        Map<Integer, java.util.Set<String>> praised = new HashMap<>();
        on("/app/shortvideo/detail", r -> {
            ShortVideo s = d.shorts.get(r.i("vid", -1));
            if (s == null) return m("busCode", "1");
            java.util.Set<String> by = praised.getOrDefault(s.id, java.util.Set.of());
            return m("busCode", "0", "video", m("title", s.title, "intro", s.desc, "tag", "",
                    "addr", s.url != null ? s.url : media("short" + s.id + ".wav"), "hpic", img("short" + s.id),
                    "addTime", StubData.now(), "playNum", s.views, "praiseNum", by.size(), "isPraise", by.contains(r.s("userid"))));
        });
        on("/app/shortvideo/related", r -> {
            List<Object> out = list();
            for (ShortVideo s : d.shorts.values())
                if (s.id != r.i("vid", -1) && out.size() < r.i("count", 3))
                    out.add(m("vid", String.valueOf(s.id), "cid", r.s("cid"), "title", s.title, "hpic", img("short" + s.id)));
            return m("busCode", "0", "videoList", out);
        });
        on("/app/shortvideo/praise", r -> {
            if (!d.shorts.containsKey(r.i("vid", -1)) || r.s("userid").isEmpty()) return m("busCode", "1");
            java.util.Set<String> by = praised.computeIfAbsent(r.i("vid", -1), k -> new java.util.HashSet<>());
            if ("1".equals(r.s("sts"))) by.add(r.s("userid"));
            else by.remove(r.s("userid"));
            return m("busCode", "0");
        });
        on("/tribe-web/comment/commentList.do", r -> {
            List<Comment> all = new ArrayList<>();
            for (Comment c : d.comments.values()) if (c.contentType == SHORT && c.contentId == r.i("themeid", -1)) all.add(0, c);
            int size = Math.max(1, r.i("count", 10)), from = Math.max(0, r.i("page", 1) - 1) * size;
            List<Object> out = list();
            for (int i = from; i < Math.min(all.size(), from + size); i++) {
                Comment c = all.get(i);
                out.add(m("commentid", String.valueOf(c.id), "userid", String.valueOf(c.userId), "username", d.nick(c.userId),
                        "userimg", d.avatar(c.userId), "level", "Lv1", "content", c.content,
                        "addtime", StubData.fmt("yyyy-MM-dd HH:mm:ss", c.postedAt * 1000), "zannum", String.valueOf(c.upedBy.size()), "plnum", "0"));
            }
            return m("reCode", "0", "data", out);
        });
    }

    /**
     * Full-screen player web (ijk): the filter list (getfilterdata: videos of type vtype, optionally of genre mtype /
     * year, page Page of count), its tab rows (get_tab_mark: genres, years), a play page per video (/hmq/play?lekuid=:
     * the page the player's parser reads, linking the video's media), the episode danmaku (get_danmu: the video's
     * comments; send_danmu stores one). Other methods of these hosts answer not found.
     */
    private void legacyHmqIjk() {
        on("/servers/Korean_Info.ashx", r -> {
            String method = r.s("method");
            List<Video> of = d.videos.values().stream().filter(v -> !r.has("vtype") && !r.has("type")
                    || v.type == r.i("vtype", r.i("type", 0))).collect(Collectors.toList());
            if ("get_tab_mark".equals(method)) {
                return legacy(list(m("title", "类型", "type", 1, "typelist", of.stream().map(v -> v.genre).distinct()
                                .map(g -> m("name", g)).collect(Collectors.toList())),
                        m("title", "年份", "type", 2, "typelist", of.stream().map(v -> String.valueOf(v.year)).distinct()
                                .map(y -> m("name", y)).collect(Collectors.toList()))));
            }
            if ("getfilterdata".equals(method)) {
                int count = r.i("count", 20), page = Math.max(1, r.i("Page", 1));
                return legacy(of.stream().filter(v -> !r.has("mtype") || v.genre.equals(r.s("mtype")))
                        .filter(v -> !r.has("year") || String.valueOf(v.year).equals(r.s("year")))
                        .skip((long) (page - 1) * count).limit(count)
                        .map(v -> m("id", v.id, "name", v.title, "pic_h", img("v" + v.id), "pic_v", img("v" + v.id),
                                "html", server.baseUrl() + "/hmq/play?lekuid=" + v.id, "score", v.score, "type", v.type,
                                "updatetip", v.episodes.size() > 1 ? "共" + v.episodes.size() + "集" : "", "themeid", ""))
                        .collect(Collectors.toList()));
            }
            return null; // no such method: not found
        });
        on("/hmq/play", r -> {
            Video v = d.videos.get(r.i("lekuid", -1));
            if (v == null) return "<html><body>no such video</body></html>";
            return "<html><head><title>" + v.title + "</title></head><body><video src=\"" + media("hmq_v" + v.id + ".mp4")
                    + "\"></video></body></html>";
        });
        on("/hjq/Servers/korean_info.ashx", r -> {
            String method = r.s("method");
            if ("get_collection".equals(method) || "collection".equals(method)) return collection(r);
            if ("get_danmu".equals(method)) {
                int id = r.i("lekuid", -1);
                return legacy(d.comments.values().stream().filter(c -> c.contentType == VIDEO && c.contentId == id)
                        .limit(r.i("count", 100))
                        .map(c -> m("content", c.content, "time", String.valueOf(c.playPosition), "type", String.valueOf(c.gravity == 0 ? 1 : c.gravity),
                                "color", c.color == null || c.color.isEmpty() ? "-1" : c.color, "size", "25", "userid", String.valueOf(c.userId)))
                        .collect(Collectors.toList()));
            }
            if ("send_danmu".equals(method)) {
                if (r.s("content").trim().isEmpty()) return m("code", 1, "msg", "内容不能为空");
                Comment c = new Comment();
                c.id = d.commentSeq.getAndIncrement();
                c.contentType = VIDEO;
                c.contentId = r.i("lekuid", 0);
                c.userId = r.i("userid", 0);
                c.content = r.s("content");
                c.color = r.s("color");
                c.title = r.s("title");
                c.gravity = r.i("type", 1);
                c.playPosition = r.i("time", 0);
                c.postedAt = System.currentTimeMillis() / 1000;
                d.comments.put(c.id, c);
                return legacy(m("id", c.id));
            }
            return null; // no such method: not found
        });
    }

    // ---- hmq circles (= topics), themes (= threads), comments and replies (= posts): the circle/reply screens ----

    /** The hmq user of a request: param userid is the sign-in open id; a stub user is made for a new one. */
    private User hmqUser(Req r, Map<String, User> byOpenId) {
        Object v = r.params.get("userid");
        if (v instanceof List) v = ((List<?>) v).isEmpty() ? null : ((List<?>) v).get(0);
        String openId = v == null ? "" : String.valueOf(v).trim();
        if (openId.isEmpty()) return null;
        User u = byOpenId.get(openId);
        if (u == null && openId.matches("\\d+")) u = d.users.get(Integer.parseInt(openId));
        if (u == null) {
            u = d.newUser(null);
            byOpenId.put(openId, u);
        }
        return u;
    }

    private String hmqTime(String createdAt) {
        try {
            return StubData.fmt("yyyy-MM-dd HH:mm:ss", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US).parse(createdAt).getTime());
        } catch (Exception e) {
            return createdAt;
        }
    }

    private List<Thread> circleThreads(int topicId) {
        List<Thread> out = new ArrayList<>();
        for (Thread t : d.threads.values()) if (t.topicId == topicId) out.add(t);
        out.sort(Comparator.comparingInt((Thread t) -> -t.id));
        return out;
    }

    private List<Post> threadPosts(int threadId) {
        List<Post> out = new ArrayList<>();
        for (Post p : d.posts.values()) if (p.threadId == threadId) out.add(p);
        return out;
    }

    /** The comment a post belongs to: itself when it answers the theme, else the root of its reply chain. */
    private int rootPost(Post p) {
        Post x = p;
        for (int guard = 0; x.replyId != 0 && d.posts.containsKey(x.replyId) && guard < 100; guard++) x = d.posts.get(x.replyId);
        return x.id;
    }

    private int hotness(Topic t) {
        int posts = 0;
        for (Thread x : circleThreads(t.id)) posts += threadPosts(x.id).size();
        return t.followers.size() * 10 + circleThreads(t.id).size() * 5 + posts;
    }

    private Map<String, Object> circleJson(Topic t, User u) {
        String today = StubData.today();
        long todayAdd = circleThreads(t.id).stream().filter(x -> hmqTime(x.createdAt).startsWith(today)).count();
        List<Topic> ranked = new ArrayList<>(d.topics.values());
        ranked.sort(Comparator.comparingInt((Topic x) -> -hotness(x)));
        int rank = ranked.indexOf(t);
        int diff = rank <= 0 ? 0 : hotness(ranked.get(rank - 1)) - hotness(t);
        return m("id", String.valueOf(t.id), "title", t.name, "content", t.desc, "pic_s", img("c" + t.id), "pic_h", img("ch" + t.id),
                "hotness", String.valueOf(hotness(t)), "themecount", circleThreads(t.id).size(),
                "bigthemecount", String.valueOf(circleThreads(t.id).size()), "todayaddnum", String.valueOf(todayAdd),
                "fancount", t.followers.size(), "iscare", u != null && t.followers.contains(u.id), "type", t.type,
                "cardtype", t.contentType == StubData.PERSON ? "32" : "", "lekuid", t.contentType == StubData.PERSON ? String.valueOf(t.contentId) : "",
                "ranking", String.valueOf(rank + 1), "rankingdiff", String.valueOf(diff), "addtime", "", "imagelist", "");
    }

    private Map<String, Object> themeJson(Thread t, User u) {
        Topic c = d.topics.get(t.topicId);
        StringBuilder html = new StringBuilder("<html>").append(t.content == null ? "" : t.content.replace("\n", "<br/>"));
        for (String url : t.urls) html.append("<img src=\"").append(url).append("\">");
        html.append("</html>");
        return m("themeid", String.valueOf(t.id), "themetitle", t.title, "title", c == null ? "" : c.name, "circleid", String.valueOf(t.topicId),
                "content", t.content, "bigcontent", java.util.Base64.getEncoder().encodeToString(html.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)),
                "userid", String.valueOf(t.userId), "username", d.nick(t.userId), "userimg", d.avatar(t.userId),
                "addtime", hmqTime(t.createdAt), "commentnum", threadPosts(t.id).size(), "zannum", t.upedBy.size(),
                "isdz", u != null && t.upedBy.contains(u.id) ? "true" : "false", "iscollection", u != null && t.favoritedBy.contains(u.id) ? "true" : "false",
                "hotness", String.valueOf(t.upedBy.size() * 2 + threadPosts(t.id).size()), "llnum", String.valueOf(threadPosts(t.id).size()),
                "caretype", u != null && u.id == t.userId ? 0 : 1, "level", "Lv1", "areainfo", "", "phoneinfo", "", "lekuid", "",
                "honner", "", "ispl", "true", "srctype", "");
    }

    private Map<String, Object> replyJson(Post p) {
        Post to = d.posts.get(p.replyId);
        return m("addtime", hmqTime(p.createdAt), "commentid", String.valueOf(p.id), "content", p.content,
                "repcommentid", p.replyId == 0 ? "" : String.valueOf(p.replyId), "repuserid", to == null ? "" : String.valueOf(to.userId),
                "repusername", to == null || rootPost(p) == p.replyId ? "" : d.nick(to.userId), "userid", String.valueOf(p.userId), "username", d.nick(p.userId));
    }

    private Map<String, Object> commentJson(Post p, int floor, User u) {
        List<Object> children = list();
        int replies = 0;
        for (Post x : threadPosts(p.threadId)) {
            if (x.id != p.id && rootPost(x) == p.id) {
                replies++;
                children.add(replyJson(x));
            }
        }
        return m("addtime", hmqTime(p.createdAt), "areainfo", "", "commentid", String.valueOf(p.id), "content", p.content,
                "floor", String.valueOf(floor), "imagelist", "", "iszan", u != null && p.upedBy.contains(u.id) ? "true" : "false",
                "lshowimg", "", "plnum", replies, "phoneinfo", "", "themeid", String.valueOf(p.threadId), "title", p.content,
                "userid", String.valueOf(p.userId), "userimg", d.avatar(p.userId), "username", d.nick(p.userId),
                "zannum", p.upedBy.size(), "level", "Lv1", "childcomment", children);
    }

    private static Map<String, Object> done(Object... kv) {
        Map<String, Object> item = m("isshow", "false", "showcontent", "");
        for (int i = 0; i + 1 < kv.length; i += 2) item.put(String.valueOf(kv[i]), kv[i + 1]);
        return m("code", "sucess", "reCode", "0", "data", list(item));
    }

    /** The module's users by sign-in open id (hmqUser). */
    private final Map<String, User> hmqUsers = new HashMap<>();

    private void legacyHmqCircle() {
        Map<String, User> byOpenId = hmqUsers;
        Map<String, java.util.Set<Integer>> signed = new HashMap<>();
        on("/tribe-web/tribe/queryTribeDetail.do", r -> {
            Topic t = d.topics.get(r.i("circleid", 0));
            if (t == null) return m("code", "error", "msg", "部落不存在");
            User u = hmqUser(r, byOpenId);
            Map<String, Object> circle = circleJson(t, u);
            circle.put("isqiandao", u != null && signed.getOrDefault(t.id + "/" + StubData.today(), java.util.Set.of()).contains(u.id));
            List<Object> top = list();
            for (int id : t.followers) if (top.size() < 3) top.add(m("userid", String.valueOf(id), "username", d.nick(id), "userimg", d.avatar(id)));
            return m("code", "sucess", "data_circle", circle, "data_top3", top, "data_tag", list(
                    m("isread", "1", "tagname", "最新", "tagtype", "1"), m("isread", "1", "tagname", "精华", "tagtype", "2"),
                    m("isread", "1", "tagname", "热门", "tagtype", "3")));
        });
        on("/tribe-web/tribe/careTribe.do", r -> {
            Topic t = d.topics.get(r.i("id", 0));
            User u = hmqUser(r, byOpenId);
            if (t == null || u == null) return m("code", "error", "data", list());
            if (r.i("status", 0) == 4) t.followers.remove(u.id); else t.followers.add(u.id);
            return done();
        });
        on("/tribe-web/tribe/signTribe.do", r -> {
            User u = hmqUser(r, byOpenId);
            if (u == null || !d.topics.containsKey(r.i("msgid", 0))) return m("reCode", "1", "data", list());
            signed.computeIfAbsent(r.i("msgid", 0) + "/" + StubData.today(), k -> new java.util.LinkedHashSet<>()).add(u.id);
            return done();
        });
        on("/tribe-web/tribe/myTribe.do", r -> {
            User u = hmqUser(r, byOpenId);
            List<Object> mine = list(), others = list();
            for (Topic t : d.topics.values()) (u != null && t.followers.contains(u.id) ? mine : others).add(circleJson(t, u));
            return m("code", "sucess", "mycircle", mine, "recomcircle", others);
        });
        on("/tribe-web/tribe/queryCate.do", r -> m("code", "sucess", "reObj", list(m("type", "1", "typename", "影视"), m("type", "2", "typename", "明星"))));
        on("/tribe-web/tribe/queryTribe.do", r -> {
            User u = hmqUser(r, byOpenId);
            List<Object> out = list();
            for (Topic t : d.topics.values()) if (String.valueOf(t.type).equals(r.s("type")) || !r.has("type")) out.add(circleJson(t, u));
            int count = Math.max(1, r.i("count", 20)), from = (Math.max(1, r.i("page", 1)) - 1) * count;
            return m("code", "sucess", "total", String.valueOf(out.size()), "data", out.subList(Math.min(from, out.size()), Math.min(from + count, out.size())));
        });
        on("/tribe-web/topic/queryTopicList.do", r -> {
            User u = hmqUser(r, byOpenId);
            List<Thread> themes = new ArrayList<>();
            if (r.has("lekuid")) {
                for (Topic t : d.topics.values()) if (String.valueOf(t.contentId).equals(r.s("lekuid"))) themes.addAll(circleThreads(t.id));
            } else {
                themes.addAll(circleThreads(r.i("circleid", 0)));
            }
            if (r.i("tagtype", 1) == 2) themes.removeIf(t -> !t.highlighted && !t.sticky);
            if (r.i("tagtype", 1) == 3) themes.sort(Comparator.comparingInt((Thread t) -> -threadPosts(t.id).size()));
            return legacy(themes.stream().map(t -> themeJson(t, u)).collect(Collectors.toList()));
        });
        on("/tribe-web/topic/queryTopicDetail.do", r -> {
            Thread t = d.threads.get(r.i("themeid", 0));
            return t == null ? m("code", "error", "data", list()) : legacy(list(themeJson(t, hmqUser(r, byOpenId))));
        });
        on("/tribe-web/topic/addTopic.do", r -> {
            User u = hmqUser(r, byOpenId);
            int topicId = r.i("id", 0);
            if (!r.has("id") && r.has("lekuid"))
                for (Topic t : d.topics.values()) if (String.valueOf(t.contentId).equals(r.s("lekuid"))) topicId = t.id;
            if (u == null || !d.topics.containsKey(topicId) || !r.has("title")) return m("code", "error", "data", list());
            String html = new String(java.util.Base64.getMimeDecoder().decode(r.s("bigcontent")), java.nio.charset.StandardCharsets.UTF_8);
            String text = html.replaceAll("<br/>", "\n").replaceAll("<[^>]+>", "").trim();
            Thread t = d.addThread(u, topicId, r.s("title"), text, new ArrayList<>());
            return done("themeid", String.valueOf(t.id));
        });
        on("/tribe-web/topic/praiseTopic.do", r -> {
            Thread t = d.threads.get(r.i("themeid", 0));
            User u = hmqUser(r, byOpenId);
            if (t == null || u == null) return m("code", "error", "reCode", "1", "data", list());
            if (r.i("status", 0) == 4) t.upedBy.remove(u.id); else t.upedBy.add(u.id);
            return done("zannum", t.upedBy.size());
        });
        on("/tribe-web/topic/shareTopic.do", r -> done());
        on("/tribe-web/topic/collectTopic.do", r -> {
            Thread t = d.threads.get(r.i("themeid", 0));
            User u = hmqUser(r, byOpenId);
            if (t == null || u == null) return m("code", "error", "reCode", "1", "reMsg", "操作失败");
            if (r.i("status", 0) == 4) t.favoritedBy.remove(u.id); else t.favoritedBy.add(u.id);
            return done();
        });
        Route comments = r -> {
            Thread t = d.threads.get(r.i("themeid", 0));
            User u = hmqUser(r, byOpenId);
            List<Post> top = new ArrayList<>();
            if (t != null) for (Post p : threadPosts(t.id)) if (p.replyId == 0) top.add(p);
            top.sort(Comparator.comparingInt((Post p) -> p.id));
            Map<Integer, Integer> floors = new HashMap<>();
            for (int i = 0; i < top.size(); i++) floors.put(top.get(i).id, i + 1);
            List<Post> order = new ArrayList<>(top);
            if (r.i("type", 0) == 1) order.sort(Comparator.comparingInt((Post p) -> -p.id));
            if (r.i("type", 0) == 2) order.sort(Comparator.comparingInt((Post p) -> -p.upedBy.size()));
            int count = Math.max(1, r.i("count", 20)), from = (Math.max(1, r.i("page", 1)) - 1) * count;
            List<Object> data = list();
            for (int i = from; i < Math.min(order.size(), from + count); i++) data.add(commentJson(order.get(i), floors.get(order.get(i).id), u));
            return m("code", "sucess", "total", top.size(), "data", data,
                    "tab", list(m("keyname", "最早", "keyvalue", 0), m("keyname", "最新", "keyvalue", 1), m("keyname", "最热", "keyvalue", 2)));
        };
        on("/tribe-web/comment/queryComment.do", comments);
        on("/api/comment/queryComment.do", comments);
        Route addComment = r -> {
            Thread t = d.threads.get(r.i("themeid", 0));
            User u = hmqUser(r, byOpenId);
            String text = r.has("title") ? r.s("title") : r.s("content");
            if (t == null || u == null || text.isEmpty()) return m("code", "error", "data", list());
            Post p = d.addPost(u, t.id, 0, text);
            return done("commentid", String.valueOf(p.id), "addtime", hmqTime(p.createdAt));
        };
        on("/tribe-web/comment/addComment.do", addComment);
        on("/api/comment/addComment.do", addComment);
        on("/tribe-web/comment/queryCommentDetail.do", r -> {
            Post p = d.posts.get(r.i("commentid", 0));
            if (p == null) return m("code", "error", "data", list());
            User u = hmqUser(r, byOpenId);
            Map<String, Object> c = commentJson(p, 0, u);
            Thread t = d.threads.get(p.threadId);
            c.put("commentnum", c.get("plnum"));
            c.put("isdz", c.get("iszan"));
            c.put("themetitle", t == null ? "" : t.title);
            c.put("circleid", t == null ? "" : String.valueOf(t.topicId));
            c.put("bigcontent", java.util.Base64.getEncoder().encodeToString(("<html>" + p.content + "</html>").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            return legacy(list(c));
        });
        on("/tribe-web/comment/queryReply.do", r -> {
            List<Object> out = list();
            for (Post x : d.posts.values()) if (x.id != r.i("commentid", 0) && rootPost(x) == r.i("commentid", 0)) out.add(replyJson(x));
            return legacy(out);
        });
        on("/tribe-web/comment/addReply.do", r -> {
            User u = hmqUser(r, byOpenId);
            Post to = d.posts.get(r.has("commentid") ? r.i("commentid", 0) : r.i("fthemeid", 0));
            if (u == null || to == null || !r.has("content")) return m("reCode", "1", "data", list());
            Post p = d.addPost(u, to.threadId, to.id, r.s("content"));
            return done("commentid", String.valueOf(p.id), "addtime", hmqTime(p.createdAt));
        });
        on("/tribe-web/comment/praiseComment.do", r -> {
            Post p = d.posts.get(r.i("commentid", 0));
            User u = hmqUser(r, byOpenId);
            if (p == null || u == null) return m("reCode", "1", "data", list());
            if (r.i("status", 0) == 4) p.upedBy.remove(u.id); else p.upedBy.add(u.id);
            return done("zannum", p.upedBy.size());
        });
        // UserCenterActivity: a user's page (userid = the user's id, myuserid = the viewer's open id) with their themes
        on("/tribe-web/member/myTopic.do", r -> {
            User u = r.s("userid").matches("\\d+") ? d.users.get(Integer.parseInt(r.s("userid"))) : byOpenId.get(r.s("userid"));
            if (u == null) return m("code", "error", "msg", "用户不存在");
            User me = byOpenId.get(r.s("myuserid"));
            List<Object> themes = list();
            for (Thread t : d.threads.values()) {
                if (t.userId != u.id) continue;
                Map<String, Object> theme = themeJson(t, me);
                theme.put("title", t.title);
                themes.add(0, theme);
            }
            return m("code", "sucess", "userimg", d.avatar(u.id), "username", u.nickname, "userlevel", "Lv1", "carenum", 0,
                    "fansnum", 0, "caretype", me == null || me == u ? 0 : 1, "sign", "",
                    "tab", list(m("name", "帖子", "type", "1"), m("name", "回复", "type", "2")), "theme", themes);
        });
        on("/hjq/mycenter/replylist", r -> {
            List<Object> out = list();
            for (Post p : d.posts.values()) {
                Thread t = d.threads.get(p.threadId);
                if (String.valueOf(p.userId).equals(r.s("touserid")) && t != null)
                    out.add(0, m("commentid", String.valueOf(p.id), "content", p.content, "themeid", String.valueOf(t.id), "themetitle", t.title));
            }
            return legacy(out);
        });
        // LekuVideoActivity follows a show after long enough watching (lekuid, seg): it joins the user's followed shows
        on("/hjq/mycenter/follow_drama", r -> {
            User u = hmqUser(r, byOpenId);
            if (u == null || !d.videos.containsKey(r.i("lekuid", 0))) return m("reCode", "1", "reMsg", "追剧失败");
            if (u.favorites.add(r.i("lekuid", 0))) u.favoritedAt.put(r.i("lekuid", 0), System.currentTimeMillis());
            return m("reCode", "0", "reMsg", "");
        });
        on("/hjq/third/star", r -> {
            Person p = d.persons.get(r.i("lekuid", 0)); // ActorDetailActivity sends the star's id as lekuid
            if (p == null) return m("code", "error");
            User u = hmqUser(r, byOpenId);
            Topic t = d.topics.get(p.topicId);
            return m("code", "sucess", "name", p.name, "pic_v", img("p" + p.id), "html", "<html>" + p.desc + "</html>",
                    "circleid", t == null ? "" : String.valueOf(t.id), "iscare", t != null && u != null && t.followers.contains(u.id));
        });
        on("/hjq/third/star_works", r -> {
            Person p = d.persons.get(r.i("actorid", 0));
            List<Object> out = list();
            if (p != null) for (int id : p.works) if (d.videos.containsKey(id)) out.add(m("id", String.valueOf(id), "title", d.videos.get(id).title, "score", d.videos.get(id).score));
            return legacy(out);
        });
    }

    /**
     * MyVideoFavActivity's pages (ctype 0 videos, 1 trailers, 2 themes): get_collection lists the themes kept with
     * collectTopic.do (nothing in the module keeps videos or trailers), collection drops the lekuid ids.
     */
    private Object collection(Req r) {
        User u = hmqUser(r, hmqUsers);
        if (u == null) return m("code", 1, "msg", "请先登录", "data", list());
        List<Object> out = list();
        for (Thread t : d.threads.values()) {
            if (r.i("ctype", 0) != 2 || !t.favoritedBy.contains(u.id)) continue;
            if ("collection".equals(r.s("method")) && ("," + r.s("lekuid") + ",").contains("," + t.id + ",")) t.favoritedBy.remove(u.id);
            else out.add(0, m("lekuid", String.valueOf(t.id), "title", t.title, "type", 2));
        }
        return legacy(out);
    }

    /** A followed show as SubscribeActivity reads it. */
    private Map<String, Object> hmqVideoItem(Video v) {
        StringBuilder actors = new StringBuilder();
        for (int p : v.persons) if (d.persons.containsKey(p)) actors.append(actors.length() > 0 ? " " : "").append(d.persons.get(p).name);
        return m("lekuid", String.valueOf(v.id), "title", v.title, "actor", actors.toString(), "score", String.valueOf(v.score),
                "pic_h", img("v" + v.id), "pic_v", img("v" + v.id), "isupdated", false,
                "updatetip", v.episodes.size() > 1 ? "更新至第" + v.episodes.size() + "集" : "");
    }

    private void legacyHmq() {
        legacyHmqCircle();
        legacyLive();
        legacyHmqShort();
        legacyHmqVideo();
        legacyHmqIjk();
        on("/app/common/home_message", r -> {
            long mine = d.threads.values().stream().filter(t -> t.userId == r.i("userid", -1)).count();
            return m("code", 0, "msgnum", m("mycirclenum", "0", "mycenternum", mine > 0 ? "1" : "0"));
        });
        on("/app/home/video_list", r -> legacy(d.videos.values().stream().map(v -> m("id", v.id, "title", v.title,
                "desc", v.desc, "score", v.score, "pic", img("v" + v.id), "episodes", v.episodes.size())).collect(Collectors.toList())));
        on("/app/community/thread_list", r -> legacy(d.threads.values().stream().map(t -> m("id", t.id, "title", t.title,
                "content", t.content, "circle", d.topics.containsKey(t.topicId) ? d.topics.get(t.topicId).name : "",
                "time", t.createdAt)).collect(Collectors.toList())));
        on("/app/discover/circle_list", r -> legacy(d.topics.values().stream().map(t -> m("id", t.id, "title", t.name,
                "desc", t.desc, "fans", t.followers.size(),
                "threads", d.threads.values().stream().filter(x -> x.topicId == t.id).count())).collect(Collectors.toList())));
        // the module's config (HomeTabActivity reads discover_tab when it opens) and the shop tab's goods
        on("/app/common/init", r -> legacy(m("discover_tab", "1")));
        on("/app/shop/goods_list", r -> legacy(java.util.Arrays.stream(StubData.GOODS).map(g -> m("id", g[0], "title", g[1],
                "price", g[2], "pic", img("goods" + g[0]))).collect(Collectors.toList())));
        // 我的设置 → 检查更新: the version offerUpgrade publishes, its APK under /media/ (for every channel); none: no version
        on("/app/other/getapkInfo", r -> upgradeVersion == null ? m("code", 0, "msg", "没有新版本") : m("code", 0, "apk_vernum", upgradeVersion,
                "apk_url", media("hmsq-" + upgradeVersion + ".apk"), "channel", "all"));
        // ReportActivity: a theme (type 1), comment (2) or user (3) reported with its reasons, kept; refused (HTTP error) otherwise
        on("/hjq/other/report", r -> {
            String id = r.s("id"), type = r.s("type");
            int n = id.matches("\\d+") ? Integer.parseInt(id) : -1;
            boolean known = "1".equals(type) ? d.threads.containsKey(n) : "2".equals(type) ? d.posts.containsKey(n)
                    : "3".equals(type) && (d.users.containsKey(n) || hmqUsers.containsKey(id));
            if (!known) return m("http_status", 404, "code", 1, "msg", "举报对象不存在");
            if (r.s("contents").trim().isEmpty()) return m("http_status", 400, "code", 1, "msg", "请选择举报内容");
            d.reports.add(m("type", type, "id", id, "userid", r.s("userid"), "contents", r.s("contents")));
            return legacy(m());
        });
        // the module's statistics (ad and search events, watch and play time: the players count seconds until one is taken), kept
        Route stat = r -> {
            d.stats.add(new LinkedHashMap<>(r.params));
            return legacy(m());
        };
        on("/app/ad/report", stat);
        on("/app/stat/report", stat);
        // a picture upload token (pictures go to the qiniu cloud, which the stand-in is not): none, so the screens post the text alone
        on("/tribe-web/getToken.do", r -> m("code", "0", "token", "", "msg", "没有图片存储"));
        on("/api/getToken.do", routes.get("/tribe-web/getToken.do"));
        legacyHmqSearch();
    }

    /**
     * VideoSearchActivity: result tabs (searchtag: all, then one per video type), hot words (get_korean_keyword),
     * suggestions (get_korean_word: titles holding the word) and results (get_korean_search: videos whose title or
     * description holds the keyword, of the tab's type). Other methods of this host get the generic empty list.
     */
    private void legacyHmqSearch() {
        on("/hjq/other/searchtag", r -> {
            List<Object> tabs = list(m("name", "全部", "type", ""));
            d.videos.values().stream().map(v -> v.type).distinct().sorted()
                    .forEach(t -> tabs.add(m("name", t == 1 ? "电影" : "电视剧", "type", String.valueOf(t))));
            return legacy(tabs);
        });
        on("/hjq/servers/Korean_Info.ashx", r -> {
            String method = r.s("method");
            if ("get_subscription".equals(method)) {
                User u = hmqUser(r, hmqUsers);
                return legacy(u == null ? list() : u.favorites.stream().filter(d.videos::containsKey)
                        .map(id -> hmqVideoItem(d.videos.get(id))).collect(Collectors.toList()));
            }
            if ("get_korean_keyword".equals(method)) {
                List<Object> out = list();
                for (String w : StubData.HOT_WORDS) out.add(m("rownumber", out.size() + 1, "name", w, "type", ""));
                return legacy(out);
            }
            if ("get_korean_word".equals(method)) {
                return legacy(d.videos.values().stream().filter(v -> !r.s("word").isEmpty() && v.title.contains(r.s("word")))
                        .map(v -> m("name", v.title)).collect(Collectors.toList()));
            }
            if ("get_korean_search".equals(method)) {
                String k = r.s("keyword").trim();
                return legacy(d.videos.values().stream().filter(v -> !k.isEmpty() && (v.title.contains(k) || v.desc.contains(k)))
                        .filter(v -> !r.has("type") || String.valueOf(v.type).equals(r.s("type")))
                        .map(v -> m("lekuid", String.valueOf(v.id), "title", v.title, "pic_v", img("v" + v.id), "score", v.score))
                        .collect(Collectors.toList()));
            }
            return null; // no such method: not found
        });
    }

    /** hmq live rooms (= the live streams): programs of yesterday/today/tomorrow in 2-hour slots, viewers, room danmaku. */
    private void legacyLive() {
        Map<String, List<Object>> roomDanmu = new LinkedHashMap<>();
        on("/app/live/program_list", r -> {
            Stream s = d.streams.get(r.i("roomid", 0));
            List<Object> days = list();
            if (s != null) {
                long dayMs = 86400000L, now = System.currentTimeMillis();
                for (int day = -1; day <= 1; day++) {
                    long start = startOfDay(now + day * dayMs);
                    List<Object> lives = list();
                    for (int slot = 0; slot < 12; slot++) {
                        Map<String, Object> e = epgJson(s, start + slot * 7200000L, 0);
                        lives.add(m("videoId", String.valueOf(e.get("id")), "name", e.get("title"), "tag", "1",
                                "playUrl", media("live" + s.id + ".m3u8"), "seg", String.valueOf(slot + 1),
                                "startTime", start + slot * 7200000L, "endTime", start + (slot + 1) * 7200000L,
                                "pic", img("live" + s.id)));
                    }
                    days.add(m("liveDate", StubData.fmt("yyyy-MM-dd", start), "liveList", lives));
                }
            }
            return m("busCode", s == null ? "1" : "0", "programList", days);
        });
        on("/app/live/watch_count", r -> {
            Stream s = d.streams.get(r.i("roomid", 0));
            return m("busCode", s == null ? "1" : "0", "record", s == null ? "0" : String.valueOf(100 + s.id));
        });
        on("/app/live/room_status", r -> m("busCode", "0", "msg", "ok"));
        on("/app/live/danmu_send", r -> {
            synchronized (roomDanmu) {
                roomDanmu.computeIfAbsent(r.s("roomid"), k -> list()).add(m("userid", r.s("userid"), "nickname",
                        r.s("userid").isEmpty() ? "游客" : "用户" + r.s("userid"), "content", r.s("content"),
                        "time", System.currentTimeMillis()));
            }
            return m("busCode", "0", "msg", "ok");
        });
        on("/app/live/danmu_list", r -> {
            long since = r.l("time", 0);
            List<Object> out = list();
            synchronized (roomDanmu) {
                for (Object o : roomDanmu.getOrDefault(r.s("roomid"), list())) {
                    if (((Number) ((Map<?, ?>) o).get("time")).longValue() > since) out.add(o);
                }
            }
            return m("busCode", "0", "data", out);
        });
        on("/app/video/china_subtitle_list", r -> m("reCode", "0", "data", m("tip", "", "status", "0", "ordertype", "0",
                "urllistbak", list())));
    }
}
