/*
 * Binds a list of posts to rows that show a title, up to three thumbnails in a nested grid, a
 * time, a reply count and a like count, and lets the user like or unlike each post. Viewed and
 * liked state both live in shared preferences as the string "true", under "isLook" plus the post
 * id and under the bare post id, and getView reads both on every bind. A like tap first makes sure
 * an anonymous id exists. sendPraise then posts to the server and, on a zero result code, changes
 * the count and the preference and redraws. The adapter registers with the default EventBus when
 * built, so its owner must call unregister when done.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.http.async.client.HttpClient;
import com.http.async.client.JsonResponseHandler;
import com.http.async.client.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.widget.GridViewOnScrollView;
import com.evrovex.hmq.widget.ListViewOnScrollView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePicAdapter extends BaseAdapter {

    Context context;
    ArrayList<VideoItem> items;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Set by the like click handler just before sendPraise runs, and sent there as the user id
     * when no open id is stored, so that order keeps it filled for the request.
     */
    private String anonymityId;
    /**
     * Reloaded from preferences on each sendPraise; when it is empty the anonymous id is sent
     * instead.
     */
    private String openId;
    /**
     * May be null, in which case rows are always bound.
     */
    private ListViewOnScrollView listView;
    /**
     * 1 picks the home row layout and 2 the second-page row layout; any other value falls back to
     * the home layout.
     */
    private int layoutType;

    public HomePicAdapter(Context context, ArrayList<VideoItem> items, int layoutType, ListViewOnScrollView listView) {
        this.context = context;
        this.items = items;
        this.layoutType = layoutType;
        this.listView = listView;
        prefs = PrefsUtils.getPreferences(this.context);
        // The editor commits the like state and the anonymous id, which later getString calls on
        // prefs then read back.
        prefsEditor = PrefsUtils.getPreferences(this.context).edit();
        // From here on changePraiseState receives every CommentStateEvent posted on the default
        // bus, until unregister is called.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so the ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            if (layoutType == 1) {
                convertView = LayoutInflater.from(context).inflate(R.layout.home_pic_item, null);
            } else if (layoutType == 2) {
                convertView = LayoutInflater.from(context).inflate(R.layout.second_pic_item, null);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.home_pic_item, null);
            }

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // While the list is scrolling the row is returned as it came, so a recycled view keeps the
        // previous post's text, images and click listener.
        if (listView == null || !listView.isScrolling) {
            // 如果改条目已经观看过,则字体颜色变浅,(点赞状态通过观察者模式)
            // 判断改条目是否被观看过
            holder.title.setText(items.get(position).title);
            // A missing key yields "", which counts as not viewed and gives the normal title
            // color.
            if (prefs.getString("isLook" + items.get(position).id,"").equals("true")){
                holder.title.setTextColor(context.getResources().getColor(R.color.second_page_textcolor12));
            }else{
                holder.title.setTextColor(context.getResources().getColor(R.color.second_page_textcolor));
            }

            // 判断点赞状态，默认未点赞，点赞后将该theme的id以key-value的形式保存进preference，并在此处判断
            if (prefs.getString(items.get(position).id,"").equals("true")){
                holder.zan_image.setBackgroundResource(R.drawable.zaned);
            }else{
                holder.zan_image.setBackgroundResource(R.drawable.zan);
            }
            // images and bigImages are semicolon-separated lists and must be non-null; arr feeds
            // the thumbnails and arr2 the full-size images handed on to the viewer.
            String[] arr = items.get(position).images.split(";");
            String str = items.get(position).bigImages;
            String[] arr2 = str.split(";");
            int total = arr.length;
            // Only the first three thumbnails are shown, but total keeps the full count. For
            // example "a;b;c;d;e" gives dst {a,b,c} with total 5, so the cells read 1/5, 2/5 and
            // 3/5.
            if (total > 3) {
                String[] dst = new String[3];
                for (int i = 0; i < 3; i++) {
                    dst[i] = arr[i];
                }
                holder.picGridView.setAdapter(new HomePicItemAdapter(context, dst, total, items.get(position).tag, arr2));
            } else {
                holder.picGridView.setAdapter(new HomePicItemAdapter(context, arr, total, items.get(position).tag, arr2));
            }

            holder.time.setText(CommonUtils.formatTime(items.get(position).time));
            holder.reply_num.setText(CommonUtils.formatCount(items.get(position).replyCount));
            holder.zan_num.setText(CommonUtils.formatCount(items.get(position).praiseCount));
            // The listener is set again on each bind so that it captures the current position.
            holder.zan_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 没有匿名id时生成一个并保存
                    anonymityId = prefs.getString("user_anonymityid", "");
                    if (TextUtils.isEmpty(anonymityId)) {
                        long lanonymityId = CommonUtils.createAnonymousId();
                        anonymityId = String.valueOf(lanonymityId);
                        prefsEditor.putString("user_anonymityid", anonymityId);
                        prefsEditor.commit();
                    }

                    // 判断点赞状态
                    if (prefs.getString(items.get(position).id, "").equals("true")){
                        sendPraise(items.get(position).id, "4", v, position);
                    }else{
                        sendPraise(items.get(position).id, "0", v, position);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * 收到点赞状态变化的通知后，更新对应条目
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePraiseState(CommentStateEvent event){
        // Every item whose id matches gets the new praiseState, and each match triggers its own
        // redraw.
        for (VideoItem item:items){
            if (item.id.equals(event.id)){
                item.praiseState = event.praiseState;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 点赞或取消赞的接口调用
     */
    private void sendPraise(final String themeid, final String status, final View v, final int position){
        // Disabling the view blocks a second tap while the request is out; every response path
        // turns it back on.
        v.setClickable(false);
        String sign = "";
        // Seconds since the epoch as text, so 12345678 ms becomes "12345"; the same value is
        // signed and sent as nwtime.
        String nwTime = String.valueOf(System.currentTimeMillis() / 1000);

        openId = prefs.getString("user_openid", "");

        try {
            sign = SignUtils.sign("SIGN_SALT_PLACEHOLDER" + nwTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams();
        params.put("nwtime", nwTime);
        params.put("sign", sign);
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", context.getPackageName());
        params.put("wk", (CommonUtils.isWkMode(context) ? 378 : 478) + "");
        params.put("network", CommonUtils.getNetworkType(context));
        params.put("os", "android");
        params.put("ime", CommonUtils.getImei(context));
        params.put("themeid", themeid);
        params.put("status", status);
        // A stored open id takes priority over the anonymous id.
        if (!TextUtils.isEmpty(openId)) {
            params.put("userid", openId);
        } else {
            params.put("userid", anonymityId);
        }
        new HttpClient().post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/quanzi/theme_dynzan", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject object = new JSONObject(response);
                    String reCode = JsonUtils.getString(object, "reCode", "");

                    // Any other result code, or a body that is not JSON, leaves the count, the
                    // preference and the icon unchanged.
                    if (reCode.equals("0")){
                        // The status that was sent decides the direction, not the current
                        // preference: a like adds one and stores "true", and an unlike subtracts
                        // one and stores "false".
                        if (status.equals("0")){
                            // The count is updated in the model and the rows are rebound from
                            // the model and prefs.
                            items.get(position).praiseCount = items.get(position).praiseCount + 1;
                            // 点赞成功，改变按钮颜色,点赞数加一
                            // 通过判断savePref里存的themeid为key的value是true还是false确定是否已经点赞
                            prefsEditor.putString(themeid, "true");
                            prefsEditor.commit();
                            notifyDataSetChanged();
                        }else if (status.equals("4")){
                            items.get(position).praiseCount = items.get(position).praiseCount - 1;
                            prefsEditor.putString(themeid, "false");
                            prefsEditor.commit();
                            notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs after both a handled response and a JSON parse error, so the view is
                    // clickable again once any response arrives.
                    v.setClickable(true);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                v.setClickable(true);
            }
        });
    }

    /**
     * 取消观察者模式
     */
    public void unregister(){
        // Must be called when the adapter is discarded, or the default bus keeps a reference to
        // it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ButterKnife binds these fields to view ids in the inflated row; the holder is stored as the
     * row's tag so it can be reused.
     */
    class ViewHolder {
        @Bind(R.id.picGridView)
        GridViewOnScrollView picGridView;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.reply_num)
        TextView reply_num;
        @Bind(R.id.reply_layout)
        LinearLayout reply_layout;
        @Bind(R.id.zan_layout)
        LinearLayout zan_layout;
        @Bind(R.id.zan_num)
        TextView zan_num;
        @Bind(R.id.zan_img)
        ImageView zan_image;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
