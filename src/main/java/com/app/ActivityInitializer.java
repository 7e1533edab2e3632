package com.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.RouteResponse;
import com.chenenyu.router.Router;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Router table of the app: maps each hjsq:// host to its activity (and the interceptors that guard
 * it), injects route parameters into activities, and launches a route url.
 */
public final class ActivityInitializer {
    private static final String TAG = "ActivityInitializer";

    /**
     * Interceptor class names, instantiated by reflection in proceed; each named class needs a
     * no-argument constructor.
     */
    private static final String LOGIN = "com.app.route.LoginInterceptor";
    private static final String BIND_PHONE = "com.app.route.BindPhoneInterceptor";
    private static final String REWARD_VIDEO = "com.app.route.RewardVideoInterceptor";

    /** host -> activity class name */
    private static final Map<String, String> ROUTES = new HashMap<>();
    /** host -> interceptor class names, run in order before the activity opens */
    private static final Map<String, List<String>> INTERCEPTORS = new HashMap<>();

    static {
        ROUTES.put("login", "com.app.login.LoginActivity");
        ROUTES.put("setting", "com.app.mine.setting.SettingActivity");
        ROUTES.put("about", "com.app.mine.setting.AboutActivity");
        ROUTES.put("history", "com.app.mine.record.RecordActivity");
        ROUTES.put("favorite", "com.app.mine.myFollowedVideo.MyFollowedVideoActivity");
        ROUTES.put("download_list", "com.app.mine.download.DownloadListActivity");
        ROUTES.put("user_profile", "com.app.mine.UserProfileActivity");
        ROUTES.put("check_in", "com.app.checkin.CheckInActivity");
        ROUTES.put("integral", "com.app.integral.IntegralActivity");
        ROUTES.put("reward_video", "com.app.reward.RewardVideoActivity");
        ROUTES.put("friends", "com.app.integral.share.friend.MyFriendsActivity");
        ROUTES.put("schedule", "com.app.schedule.ScheduleActivity");
        ROUTES.put("rank", "com.app.rank.RankActivity");
        ROUTES.put("library", "com.app.videofilter.VideoFilterActivity");
        ROUTES.put("topic", "com.app.topic.TopicActivity");
        ROUTES.put("topic_detail", "com.app.topic.TopicDetailActivity");
        ROUTES.put("thread_detail", "com.app.thread.threaddetail.ThreadDetailActivity");
        ROUTES.put("thread_mine", "com.app.thread.mine.ThreadMineActivity");
        ROUTES.put("thread_edit", "com.app.threadedit.ThreadEditActivity");
        ROUTES.put("post", "com.app.post.PostActivity");
        ROUTES.put("post_detail", "com.app.post.PostDetailActivity");
        ROUTES.put("actor", "com.app.actor.ActorActivity");
        ROUTES.put("upload_video", "com.app.submit.SubmitActivity");
        ROUTES.put("music_list", "com.app.play.musiclist.MusicListActivity");
        ROUTES.put("little_video_play", "com.app.play.littlePlay.LittlePlayActivity");
        ROUTES.put("live_play", "com.app.play.live.LivePlayActivity");
        ROUTES.put("short_video_list", "com.app.slide.ShortVideoListActivity");
        ROUTES.put("list", "com.app.teleplayneglect.TeleplayNeglectActivity");
        ROUTES.put("cast_home", "com.app.cast.CastHomeActivity");
        ROUTES.put("cast_history", "com.app.cast.history.CastHistoryActivity");
        ROUTES.put("bookmark", "com.app.cast.bookmark.BookmarkActivity");
        ROUTES.put("report", "com.app.report.ReportActivity");

        // List order is run order: for thread_edit the login check runs first, and the phone
        // binding check runs only if the login check lets the route go on.
        INTERCEPTORS.put("reward_video", Collections.singletonList(REWARD_VIDEO));
        INTERCEPTORS.put("thread_edit", Arrays.asList(LOGIN, BIND_PHONE));
        INTERCEPTORS.put("upload_video", Arrays.asList(LOGIN, BIND_PHONE));
        // screens of the signed-in user's own data
        for (String host : Arrays.asList("user_profile", "check_in", "integral", "friends", "thread_mine")) {
            INTERCEPTORS.put(host, Collections.singletonList(LOGIN));
        }
    }

    private ActivityInitializer() {
    }

    /** Copies the route parameters (intent extras) into the target's annotated fields. */
    public static void init(Object target) {
        Router.injectParams(target);
    }

    /**
     * Same body as init and inject; all three only forward to Router.injectParams.
     */
    public static void initialize(Object target) {
        Router.injectParams(target);
    }

    public static void inject(Object target) {
        Router.injectParams(target);
    }

    /**
     * The url is stored as given and only parsed when launch is called.
     */
    public static Launcher from(String url) {
        return new Launcher(url);
    }

    /** Activity class name for a route url, or null when the host has no activity. */
    public static String activityFor(String url) {
        Uri uri = Uri.parse(url);
        // A url without a host, such as one lacking a scheme and authority, gives null, as does a
        // host missing from ROUTES.
        return uri == null || uri.getHost() == null ? null : ROUTES.get(uri.getHost());
    }

    public static final class Launcher {
        private final String url;

        Launcher(String url) {
            this.url = url;
        }

        /**
         * Opens the activity of the url's host with every query parameter as a String extra. The
         * host's interceptors run first; any of them can stop the route.
         */
        public RouteResponse launch(final Context context) {
            final Uri uri = Uri.parse(url);
            final String host = uri.getHost();
            final String className = host == null ? null : ROUTES.get(host);
            // An unknown or missing host ends here with a failed response rather than an
            // exception, so the caller learns of it only through the returned RouteResponse.
            if (className == null) {
                Log.w(TAG, "no route for " + url);
                return new RouteResponse(false, "no route: " + url);
            }
            List<String> names = INTERCEPTORS.get(host);
            // A host without interceptors gets an empty list, so proceed goes straight to starting
            // the activity.
            return proceed(context, uri, className, names == null ? Collections.<String>emptyList() : names, 0);
        }

        /**
         * Runs the interceptor at index and hands it a chain whose process() recurses with index +
         * 1; once index reaches the list size, the activity is started. For upload_video, index 0
         * builds the login interceptor, and its process() call reaches index 1, the phone binding
         * interceptor. That one's process() reaches index 2, which equals the size 2, so the
         * intent is sent. launch returns whatever the first interceptor returns.
         */
        private RouteResponse proceed(final Context context, final Uri uri, final String className,
                                      final List<String> interceptors, final int index) {
            if (index < interceptors.size()) {
                RouteInterceptor interceptor;
                try {
                    interceptor = (RouteInterceptor) Class.forName(interceptors.get(index))
                            .getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    // An interceptor class that cannot be found or built is logged and skipped, so
                    // the route goes on without that check rather than failing.
                    Log.w(TAG, "interceptor " + interceptors.get(index) + " unavailable: " + e);
                    return proceed(context, uri, className, interceptors, index + 1);
                }
                return interceptor.intercept(new RouteInterceptor.Chain() {
                    @Override
                    public RouteResponse process() {
                        return proceed(context, uri, className, interceptors, index + 1);
                    }

                    @Override
                    public RouteResponse intercept() {
                        // Chain.intercept() stops the route: the activity is not started and the
                        // caller gets a failed response naming the url.
                        return new RouteResponse(false, "intercepted: " + url);
                    }
                });
            }
            Intent intent = new Intent();
            intent.setClassName(context, className);
            for (String name : uri.getQueryParameterNames()) {
                if (name.isEmpty()) continue;
                intent.putExtra(name, uri.getQueryParameter(name));
            }
            // Starting an activity from a non-Activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK, or the platform refuses the start.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return new RouteResponse(true, null);
        }
    }
}
