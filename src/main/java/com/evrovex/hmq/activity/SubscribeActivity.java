/*
 * Fetches the user's subscriptions with a signed POST and shows them in a list, while a small
 * music indicator follows playback broadcasts. onCreate wires the views, reads the stored open id
 * and calls loadSubscriptions. The response is parsed into VideoItem objects, which are appended
 * to the items list that SubscribeAdapter draws. EmptyLayout shows the request state and, when
 * tapped, repeats the load if a network is available. musicReceiver is registered at the end of
 * onCreate and removed in onDestroy, and tapping the indicator opens a music screen built from
 * OSTService state.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.VideoDetailLauncher;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.EmptyLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeActivity extends SwipeBackActivity implements View.OnClickListener {

    private ListView listView;
    private TextView titleBar;
    private Activity activity;
    private Context context;
    private ImageView backButton;
    private ArrayList<VideoItem> items = new ArrayList<VideoItem>();
    private SubscribeAdapter adapter;
    private SharedPreferences prefs;
    private EmptyLayout emptyLayout;
    private String userOpenId = "";
    private ImageView musicAnimView;
    private AnimationDrawable musicAnimation;

    /**
     * activity and context are assigned before super.onCreate so the helpers and the adapter's
     * image loading can use them. requestWindowFeature has to run before setContentView, because
     * Android rejects feature requests after content is set.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        context = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);

        // 获取组件
        listView = (ListView) findViewById(R.id.subscribelistview);
        // The adapter holds the same items list that loadSubscriptions appends to, so a single
        // notifyDataSetChanged is enough to show new rows.
        adapter = new SubscribeAdapter(items, LayoutInflater.from(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        titleBar = (TextView) findViewById(R.id.titlebar);
        titleBar.setText("我的订阅");
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        musicAnimView = (ImageView) findViewById(R.id.music_anim);
        musicAnimView.setBackground(getResources().getDrawable(R.drawable.music_anim));
        // The cast holds only while R.drawable.music_anim is an animation-list drawable, since the
        // background was just set from it.
        musicAnimation = (AnimationDrawable) musicAnimView.getBackground();

        // Matches the indicator to current playback: visible and animated when
        // OSTService.isPlaying() is true, visible but still when isPaused() is true, otherwise
        // left as the layout sets it.
        if (OSTService.isPlaying()) {
            musicAnimView.setVisibility(View.VISIBLE);
            musicAnimation.start();
        } else if (OSTService.isPaused()) {
            musicAnimView.setVisibility(View.VISIBLE);
        }

        musicAnimView.setOnClickListener(this);

        prefs = PrefsUtils.getPreferences(activity);
        // With no stored open id the empty string is used, and it is still sent as the userid
        // query value.
        userOpenId = prefs.getString("user_openid", "");
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        // State 2 is set before each request, and the response handler then replaces it with 4, 3
        // or 1.
        emptyLayout.setErrorType(2);
        loadSubscriptions(userOpenId);

        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                // A tap while offline only shows a toast, so the request is re-sent only when
                // CommonUtils reports a network.
                if (!CommonUtils.isNetworkAvailable(SubscribeActivity.this)) {
                    ToastUtils.show("网络不可用");
                    return;
                }
                emptyLayout.setErrorType(2);
                loadSubscriptions(userOpenId);
            }
        });

        // This has to stay paired with unregisterReceiver in onDestroy, or Android reports a
        // leaked receiver when the activity goes away.
        registerMusicReceiver();
    }

    /**
     * 注册音乐相关广播接受.
     */
    private void registerMusicReceiver() {
        IntentFilter musicFilter = new IntentFilter();
        musicFilter.addAction("com.evrovex.hmsq.nextmusic.action");
        musicFilter.addAction("com.evrovex.hmsq.previousmusic.action");
        musicFilter.addAction("com.evrovex.hmsq.pausemusic.action");
        musicFilter.addAction("com.evrovex.hmsq.resumemusic.action");
        musicFilter.addAction("com.evrovex.hmsq.stopmusic.action");
        musicFilter.addAction("com.evrovex.hmsq.playmusic.action");
        registerReceiver(musicReceiver, musicFilter);
    }

    /**
     * Next, previous, resume and play show the indicator and start its animation, pause stops the
     * animation but leaves it visible, and stop hides it without stopping the animation.
     */
    private BroadcastReceiver musicReceiver = new BroadcastReceiver() {

        @Override public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
                musicAnimView.setVisibility(View.VISIBLE);
                musicAnimation.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")) {
                musicAnimView.setVisibility(View.VISIBLE);
                musicAnimation.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")) {
                musicAnimation.stop();
            } else if (intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")) {
                musicAnimView.setVisibility(View.VISIBLE);
                musicAnimation.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")) {
                musicAnimView.setVisibility(View.GONE);
            } else if (intent.getAction().equals("com.evrovex.hmsq.playmusic.action")) {
                musicAnimView.setVisibility(View.VISIBLE);
                musicAnimation.start();
            }
        }
    };

    /**
     * Draws each VideoItem into a subscribe_item row and reuses recycled row views through a
     * ViewHolder kept in the view's tag.
     */
    class SubscribeAdapter extends BaseAdapter {

        private ArrayList<VideoItem> items;
        private LayoutInflater inflater;

        public SubscribeAdapter(ArrayList<VideoItem> list, LayoutInflater inflater) {
            this.items = list;
            this.inflater = inflater;
        }

        @Override public int getCount() {
            return items.size();
        }

        @Override public Object getItem(int i) {
            return items.get(i);
        }

        @Override public long getItemId(int i) {
            return i;
        }

        @Override public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // A new row is inflated and bound only once, and recycled rows give back their holder
            // from the tag, which avoids repeated view lookups.
            if (view == null) {
                view = inflater.inflate(R.layout.subscribe_item, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            VideoItem videoItem = items.get(i);
            // Only the horizontal picture is loaded into the row, using the activity context.
            ImageLoader.loadImage(context, videoItem.horizontalImageUrl, viewHolder.video_image);
            viewHolder.video_name.setText(videoItem.title);
            viewHolder.video_actor.setText(videoItem.actor);
            viewHolder.video_desc.setText(videoItem.updateTip);
            viewHolder.video_star.setText(videoItem.score);
            return view;
        }

        /**
         * ButterKnife fills the five annotated fields from the row view when the holder is
         * constructed.
         */
        class ViewHolder {
            @Bind(R.id.video_image) ImageView video_image;
            @Bind(R.id.video_name) TextView video_name;
            @Bind(R.id.video_actor) TextView video_actor;
            @Bind(R.id.video_desc) TextView video_desc;
            @Bind(R.id.video_star) TextView video_star;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Holds one subscription's values as plain strings. lekuId is the value that a row click
     * passes to VideoDetailLauncher.
     */
    private class VideoItem {
        public VideoItem(String lekuId, String title, String verticalImageUrl, String updateTip,
                String actor, String score, String horizontalImageUrl) {
            this.lekuId = lekuId;
            this.actor = actor;
            this.verticalImageUrl = verticalImageUrl;
            this.updateTip = updateTip;
            this.title = title;
            this.score = score;
            this.horizontalImageUrl = horizontalImageUrl;
        }
        String lekuId;
        String title;
        String verticalImageUrl;
        String updateTip;
        String actor;
        String score;
        String horizontalImageUrl;
    }

    /**
     * User and device details go into the URL query string, while the timestamp and its signature
     * go into the POST body. The response then fills items and sets the state of the empty layout.
     */
    private void loadSubscriptions(String userOpenId) {
        String url = com.evrovex.hmq.util.AdReportUtil.host() + "/hjq/servers/Korean_Info.ashx?method=get_subscription";
        url += "&userid=" + userOpenId;
        url += "&os=android";
        url += "&version=" + CommonUtils.getVersion(activity);
        url += "&channel=" + CommonUtils.getChannel();
        url += "&wk=" + (CommonUtils.isWkEnabled(activity) ? 378 : 478);
        url += "&network=" + CommonUtils.getNetworkType(activity);
        url += "&ime=" + CommonUtils.getIme(activity);
        // The time is counted in whole seconds, so 1234567 ms becomes 1234. The same string is
        // both signed and sent as nwtime, which keeps the two consistent.
        long time = System.currentTimeMillis() / 1000;
        String nwTime = String.valueOf(time);
        String sign = SignUtils.sign("YOUR_SIGN_SALT" + nwTime);
        RequestParams params = new RequestParams();
        params.put("nwtime", nwTime);
        params.put("sign", sign);

        new AsyncHttpClient().post(activity, url, params, new AsyncHttpResponseHandler() {

            @Override public void onSuccess(String response) {
                super.onSuccess(response);
                // State 4 is set first. It is then replaced by 3 when the data array is empty, or
                // by 1 if parsing throws.
                emptyLayout.setErrorType(4);
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray dataArray = object.getJSONArray("data");
                    if (dataArray.length() == 0) {
                        emptyLayout.setErrorType(3);
                    }
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject itemObject = dataArray.getJSONObject(i);
                        // The third argument is the fallback that JsonUtils.getString uses for a
                        // missing key, so absent fields become empty strings.
                        String lekuid = JsonUtils.getString(itemObject, "lekuid", "");
                        String title = JsonUtils.getString(itemObject, "title", "");
                        String actor = JsonUtils.getString(itemObject, "actor", "");
                        String updatetip = JsonUtils.getString(itemObject, "updatetip", "");
                        String score = JsonUtils.getString(itemObject, "score", "");
                        String verticalImageUrl = JsonUtils.getString(itemObject, "pic_v", "");
                        String horizontalImageUrl = JsonUtils.getString(itemObject, "pic_h", "");
                        Boolean.valueOf(JsonUtils.getBoolean(itemObject, "isupdated", Boolean.valueOf(false)));

                        items.add(new VideoItem(lekuid, title, verticalImageUrl, updatetip, actor,
                                score, horizontalImageUrl));
                    }
                    // One notification after the loop refreshes the list for every row appended.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // A missing "data" array or an entry that is not an object ends up here and
                    // sets state 1, the same state as a network failure.
                    e.printStackTrace();
                    emptyLayout.setErrorType(1);
                }
            }

            @Override public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
                emptyLayout.setErrorType(1);
            }
        });
    }

    private AdapterView.OnItemClickListener itemClickListener =
            new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> adapterView, View view, int i,
                        long l) {
                    // The clicked position indexes items directly, which lines up because no
                    // header views are added to the list.
                    VideoDetailLauncher.launch(SubscribeActivity.this, items.get(i).lekuId);
                }
            };

    /**
     * Back closes the screen. When OSTService.isOnline() is true, the indicator opens
     * OSTCollectionActivity with both lists; otherwise it opens LocalOSTActivity with only the
     * music list. Both screens receive the same title and playback-position extras.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.music_anim:
                Intent intent = null;
                if (OSTService.isOnline()) {
                    intent = new Intent(context, OSTCollectionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList", OSTService.getMusicList());
                    bundle.putSerializable("ostList", OSTService.getOstList());
                    intent.putExtras(bundle);
                } else {
                    intent = new Intent(context, LocalOSTActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList", OSTService.getMusicList());
                    intent.putExtras(bundle);
                }

                intent.putExtra("title", OSTService.getTitle());
                intent.putExtra("currentPlayPosition", OSTService.getCurrentIndex());
                intent.putExtra("cardPosition", OSTService.getCardPosition());
                intent.putExtra("playType", OSTService.getPlayType());
                intent.putExtra("playSource", OSTService.getPlaySource());
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The receiver registered in onCreate is removed here, so broadcasts no longer reach views
        // that belong to a destroyed activity.
        unregisterReceiver(musicReceiver);
    }
}
