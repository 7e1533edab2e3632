// Stand-in for the app's HTTP API server: the small data set it serves (catalogue) and the state it keeps (users, posts).
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Ids never overlap between kinds, so a play-url id or content id alone names one thing:
 * videos 1..8, live streams 51..54, short videos 61.., persons 71..75, topics 81..85, goods 91..93,
 * episodes (and their play urls) video*100+n, threads 1000.., posts 5000.., comments 9000..
 */
final class StubData {
    static final int VIDEO = 1, LIVE = 4, SHORT = 15, TOPIC = 7, THREAD = 8, POST = 9, COMMENT = 10, PERSON = 16;

    static final class Video {
        int id, type, year, persons[];
        String title, desc, area, genre;
        double score;
        boolean vip;
        List<Episode> episodes = new ArrayList<>();
    }

    static final class Episode {
        int id, number;
        Video video;
        String title;
    }

    static final class Stream {
        int id;
        String title, category;
        boolean vip;
    }

    static final class ShortVideo {
        int id, uperId, ups, duration, views;
        String title, desc, uperName, url;
        Set<Integer> upedBy = new LinkedHashSet<>();
    }

    static final class Person {
        int id, popularity, topicId, works[];
        String name, localName, country, desc;
    }

    static final class Topic {
        int id, type, contentType, contentId;
        String name, desc;
        Set<Integer> followers = new LinkedHashSet<>();
    }

    static final class Thread {
        int id, topicId, userId, type;
        String title, content, createdAt;
        List<String> urls = new ArrayList<>();
        boolean sticky, highlighted;
        Set<Integer> upedBy = new LinkedHashSet<>(), favoritedBy = new LinkedHashSet<>();
    }

    static final class Post {
        int id, threadId, userId, replyId, toUserId;
        String content, createdAt;
        Set<Integer> upedBy = new LinkedHashSet<>();
    }

    static final class Comment {
        int id, contentType, contentId, userId, gravity, playPosition, replyId;
        long postedAt;
        String content, color, title;
        Set<Integer> upedBy = new LinkedHashSet<>();
    }

    static final class User {
        int id, gold, vipStatus, checkinDays, gender, invitedBy;
        String phone, nickname, avatar = "", birthday = "", lastCheckin = "", createdAt;
        final Set<Integer> favorites = new LinkedHashSet<>();
        final Map<Integer, Long> favoritedAt = new LinkedHashMap<>(); // when each favourite was added (ms)
        final List<Map<String, Object>> goldRecords = new ArrayList<>();
        final List<Object> playEvents = new ArrayList<>();
        final Map<Integer, Integer> questDone = new LinkedHashMap<>();
        boolean moderator;
        long bannedUntil; // ms; posts are refused until then (mod/ban)
    }

    static final class Quest {
        final int id, type, gold, limit;
        final String name, desc;
        Quest(int id, int type, String name, String desc, int gold, int limit) {
            this.id = id; this.type = type; this.name = name; this.desc = desc; this.gold = gold; this.limit = limit;
        }
    }

    final Map<Integer, Video> videos = new LinkedHashMap<>();
    final Map<Integer, Episode> episodes = new LinkedHashMap<>();
    final Map<Integer, Stream> streams = new LinkedHashMap<>();
    final Map<Integer, ShortVideo> shorts = new LinkedHashMap<>();
    final Map<Integer, Person> persons = new LinkedHashMap<>();
    final Map<Integer, Topic> topics = new LinkedHashMap<>();
    final Map<Integer, Thread> threads = new LinkedHashMap<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    /** The older module's reports of themes, comments and users, and its statistics, as sent. */
    final List<Map<String, Object>> reports = new ArrayList<>(), stats = new ArrayList<>();
    final List<Quest> quests = Arrays.asList(
            // types as the app's IntegralTaskListAdapter.QuestType* (4 check-in, 5 thread, 6 reply, 8 share, 13 watch, 14 reward video)
            new Quest(1, 13, "观看视频", "每观看一部视频", 10, 5),
            new Quest(2, 6, "发表评论", "每发表一条评论", 5, 3),
            new Quest(3, 8, "分享", "分享给好友", 20, 1),
            new Quest(4, 5, "发帖", "在社区发一个帖子", 15, 2),
            new Quest(5, 4, "每日签到", "每天签到领金币", 10, 1),
            new Quest(6, 14, "看视频", "观看一段激励视频", 15, 3));
    static final int[] CHECKIN_BONUS = {10, 20, 30, 40, 50, 60, 70};
    static final List<String> HOT_WORDS = Arrays.asList("山海", "星河", "长夜", "小城故事", "新闻");
    /** The older module's shop: id, title, price. */
    static final String[][] GOODS = {{"91", "山海之间 海报", "29.9"}, {"92", "星河长夜 原声专辑", "59"}, {"93", "小城故事 帆布包", "39"}};
    static final String[] GENRES = {"剧情", "喜剧", "动作", "爱情"};
    static final String[] AREAS = {"大陆", "韩国", "美国"};

    final AtomicInteger seq = new AtomicInteger(10000);
    final AtomicInteger threadSeq = new AtomicInteger(1000), postSeq = new AtomicInteger(5000), commentSeq = new AtomicInteger(9000);

    StubData() {
        String[][] v = {
                {"山海之间", "2", "9"}, {"星河长夜", "2", "8"}, {"小城故事", "1", "9"}, {"远方的家", "2", "8"},
                {"夜行者", "1", "7"}, {"春日来信", "2", "8"}, {"追光", "1", "7"}, {"海边的房子", "2", "9"}};
        for (int i = 0; i < v.length; i++) {
            Video x = new Video();
            x.id = i + 1;
            x.title = v[i][0];
            x.type = Integer.parseInt(v[i][1]);
            x.score = Double.parseDouble(v[i][2]);
            x.vip = x.id % 4 == 0;
            x.genre = GENRES[i % GENRES.length];
            x.area = AREAS[i % AREAS.length];
            x.year = 2015 + i;
            x.desc = x.title + "：一部" + x.area + x.genre + "作品。";
            x.persons = new int[]{71 + i % 5, 71 + (i + 2) % 5};
            int n = x.type == 1 ? 1 : 3;
            for (int e = 1; e <= n; e++) {
                Episode ep = new Episode();
                ep.id = x.id * 100 + e;
                ep.number = e;
                ep.video = x;
                ep.title = n == 1 ? x.title : x.title + " 第" + e + "集";
                x.episodes.add(ep);
                episodes.put(ep.id, ep);
            }
            videos.put(x.id, x);
        }
        String[][] s = {{"综合频道", "央视"}, {"新闻频道", "央视"}, {"体育频道", "卫视"}, {"电影频道", "卫视"}};
        for (int i = 0; i < s.length; i++) {
            Stream x = new Stream();
            x.id = 51 + i;
            x.title = s[i][0];
            x.category = s[i][1];
            x.vip = i == 3;
            streams.put(x.id, x);
        }
        String[] p = {"林一", "陈星", "王小海", "赵夜", "孙光"};
        for (int i = 0; i < p.length; i++) {
            Person x = new Person();
            x.id = 71 + i;
            x.name = p[i];
            x.localName = "Person " + (i + 1);
            x.country = AREAS[i % AREAS.length];
            x.desc = p[i] + "，演员。";
            x.popularity = 1000 * (5 - i) + 37 * i;
            List<Integer> works = new ArrayList<>();
            for (Video vv : videos.values()) for (int pid : vv.persons) if (pid == x.id) works.add(vv.id);
            x.works = works.stream().mapToInt(Integer::intValue).toArray();
            persons.put(x.id, x);
        }
        String[][] t = {{"追剧讨论", "聊聊最近在看的剧"}, {"电影推荐", "好电影分享"}, {"林一粉丝团", "林一的粉丝聚集地"}, {"新闻热议", "每日新闻讨论"}, {"夜行者", "电影《夜行者》讨论区"}};
        for (int i = 0; i < t.length; i++) {
            Topic x = new Topic();
            x.id = 81 + i;
            x.name = t[i][0];
            x.desc = t[i][1];
            x.type = i == 2 ? 2 : 1;
            if (i == 2) { x.contentType = PERSON; x.contentId = 71; persons.get(71).topicId = x.id; }
            if (i == 4) { x.contentType = VIDEO; x.contentId = 5; }
            topics.put(x.id, x);
        }
        String[] sv = {"猫咪的一天", "街头美食", "海浪声", "城市夜景", "搞笑瞬间", "旅行日记"};
        for (int i = 0; i < sv.length; i++) {
            ShortVideo x = new ShortVideo();
            x.id = 61 + i;
            x.title = sv[i];
            x.desc = sv[i] + "，短视频";
            x.uperId = 0;
            x.uperName = "官方";
            x.duration = 15 + i;
            x.views = 100 * (i + 1);
            shorts.put(x.id, x);
        }
        User admin = newUser("13800000000");
        admin.nickname = "管理员";
        admin.moderator = true;
        String[][] th = {{"81", "大家最近在追什么剧？", "推荐一下吧"}, {"81", "星河长夜大结局", "太好看了"}, {"82", "求推荐电影", "周末想看电影"}, {"83", "林一新剧官宣", "期待"}};
        for (String[] r : th) {
            Thread x = addThread(admin, Integer.parseInt(r[0]), r[1], r[2], new ArrayList<>());
            addPost(admin, x.id, 0, "沙发");
        }
        threads.get(1000).sticky = true;
    }

    static String now() { return fmt("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()); }

    static String today() { return fmt("yyyy-MM-dd", System.currentTimeMillis()); }

    static String rfc(long ms) { return fmt("yyyy-MM-dd'T'HH:mm:ssZ", ms); }

    static String fmt(String pattern, long ms) { return new SimpleDateFormat(pattern, Locale.US).format(new Date(ms)); }

    User newUser(String phone) {
        User u = new User();
        u.id = seq.incrementAndGet();
        u.phone = phone;
        u.nickname = phone == null ? "用户" + u.id : "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.createdAt = now();
        users.put(u.id, u);
        return u;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    /** Adds gold (negative to spend) and writes the transaction record the gold list shows. */
    Map<String, Object> addGold(User u, int amount, int type, String desc, int contentType, int contentId) {
        u.gold += amount;
        Map<String, Object> rec = Json.m("id", seq.incrementAndGet(), "amount", Math.abs(amount), "balance", u.gold, "type", type,
                "desc", desc, "content_type", contentType, "content_id", contentId, "created_at", rfc(System.currentTimeMillis()), "nickname", u.nickname);
        u.goldRecords.add(0, rec);
        return rec;
    }

    Thread addThread(User u, int topicId, String title, String content, List<String> urls) {
        Thread x = new Thread();
        x.id = threadSeq.getAndIncrement();
        x.topicId = topicId;
        x.userId = u.id;
        x.title = title;
        x.content = content;
        x.urls = urls;
        x.type = urls.isEmpty() ? 1 : 2;
        x.createdAt = rfc(System.currentTimeMillis());
        threads.put(x.id, x);
        return x;
    }

    Post addPost(User u, int threadId, int replyId, String content) {
        Post x = new Post();
        x.id = postSeq.getAndIncrement();
        x.threadId = threadId;
        x.userId = u.id;
        x.replyId = replyId;
        Post to = posts.get(replyId);
        x.toUserId = to == null ? 0 : to.userId;
        x.content = content;
        x.createdAt = rfc(System.currentTimeMillis());
        posts.put(x.id, x);
        return x;
    }

    String nick(int userId) {
        User u = users.get(userId);
        return u == null ? "" : u.nickname;
    }

    String avatar(int userId) {
        User u = users.get(userId);
        return u == null ? "" : u.avatar;
    }
}
