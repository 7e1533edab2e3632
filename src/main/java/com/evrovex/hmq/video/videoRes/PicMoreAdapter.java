/*
 * Shows picture topics as RecyclerView rows: title, up to three thumbnails in a nested grid, time,
 * reply count, praise count and a praise toggle. Praise state per topic is kept in shared
 * preferences under the themeId key as "true" or "false". bindHolder reads it to pick the icon,
 * the praise tap reads it to choose the request status, and praise writes it back after a
 * successful server reply. userOpenId and anonymousId are filled by each praise tap just before
 * praise reads them. A reply tap opens the topic detail and needs the context to be an Activity.
 */
package com.evrovex.hmq.video.videoRes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.network.http.client.HttpClient;
import com.network.http.client.JsonResponseHandler;
import com.network.http.client.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.LookPictureActivity;
import com.evrovex.hmq.adapter.HomePicItemAdapter;
import com.evrovex.hmq.adapter.VideoItem;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.widget.GridViewOnScrollView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PicMoreAdapter extends RecyclerView.Adapter<PicMoreAdapter.PicMoreHolder> {
    Context context;
    ArrayList<VideoItem> items;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Set from preferences on each praise tap and read by praise to fill the userid parameter.
     */
    private String userOpenId;
    private String anonymousId;

    public PicMoreAdapter(Context context, ArrayList<VideoItem> items) {
        this.context = context;
        this.items = items;
        prefs = PrefsUtils.getPrefs(context);
        // One editor is created here and reused for every commit in this adapter.
        editor = PrefsUtils.getPrefs(context).edit();
    }

    @Override
    public PicMoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PicMoreHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_pic_item, null);
        PicMoreHolder holder = new PicMoreHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PicMoreHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(final PicMoreHolder holder, final int position) {
        holder.title.setText(items.get(position).title);
        // Only the stored value "true" counts as praised. A missing key reads as "" and "false" is
        // also unpraised.
        if (prefs.getString(items.get(position).themeId, "").equals("true")) {
            holder.zan_image.setBackgroundResource(R.drawable.zaned);
        } else {
            holder.zan_image.setBackgroundResource(R.drawable.zan);
        }
        // Example: images "a;b;c;d" splits into four URLs. An empty string splits into one empty
        // element in Java, giving a single cell.
        String[] imageUrls = items.get(position).images.split(";");
        // All keys are kept, even when only three thumbnails show, so the picture viewer receives
        // the full set.
        final String[] imageKeys = items.get(position).imageList.split(";");

        // Only the first three URLs go to the grid, but the full count is passed along. Example:
        // four URLs give cells a, b, c with a total of 4.
        if (imageUrls.length > 3) {
            String[] imageUrlLess = new String[3];
            for (int i = 0; i < 3; i++) {
                imageUrlLess[i] = imageUrls[i];
            }
            holder.picGridView.setAdapter(new HomePicItemAdapter(context, imageUrlLess,
                    imageUrls.length, items.get(position).picInfo, imageKeys));
        } else {
            holder.picGridView.setAdapter(new HomePicItemAdapter(context, imageUrls, imageUrls.length, items.get(position).picInfo, imageKeys));
        }

        holder.picGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                Intent intent = new Intent(context, LookPictureActivity.class);
                intent.putExtra("position", pos);
                intent.putExtra("imagelist", imageKeys);
                context.startActivity(intent);
            }
        });
        holder.time.setText(CommonUtils.formatTime(items.get(position).time));
        holder.reply_num.setText(CommonUtils.formatCount(items.get(position).replyCount));
        holder.zan_num.setText(CommonUtils.formatCount(items.get(position).praiseCount));


        // The tag lets praise's response check whether this view still shows the same topic after
        // recycling.
        holder.zan_layout.setTag(items.get(position).themeId);
        holder.zan_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on each tap so a login that happened after binding is used.
                userOpenId = prefs.getString("user_openid", "");
                anonymousId = prefs.getString("user_anonymityid", "");
                // An anonymous id is created and persisted only the first time. Later taps reuse
                // the stored one.
                if (TextUtils.isEmpty(anonymousId)) {
                    long user_anonymityid = CommonUtils.createAnonymousId();
                    anonymousId = String.valueOf(user_anonymityid);
                    editor.putString("user_anonymityid", anonymousId);
                    editor.commit();
                }
                // The stored state picks the request: praised topics send "4" to withdraw, others
                // send "0".
                if (prefs.getString(items.get(position).themeId, "").equals("true")) {
                    praise(items.get(position).themeId, "4", v, position);
                } else {
                    praise(items.get(position).themeId, "0", v, position);
                }
            }

        });
        holder.reply_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoItem item = items.get(position);
                // The cast throws ClassCastException unless the adapter was built with an Activity
                // context. "6" is passed through unchanged.
                VideoItem.openDetail((Activity) context, item, "6");
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class PicMoreHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.home_pic_root)
        View rootView;
        @Bind(R.id.picGridView)
        GridViewOnScrollView picGridView;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.zan_img)
        ImageView zan_image;
        @Bind(R.id.zan_layout)
        LinearLayout zan_layout;
        @Bind(R.id.zan_num)
        TextView zan_num;
        @Bind(R.id.reply_layout)
        LinearLayout reply_layout;
        @Bind(R.id.reply_num)
        TextView reply_num;
        @Bind(R.id.title)
        TextView title;

        public PicMoreHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // Status "0" praises the topic, "4" withdraws the praise.
    private void praise(final String themeid, final String status, final View v, final int position) {
        // The toggle is disabled while the request is in flight so repeated taps do not send
        // duplicate requests. It is re-enabled in finally on success and in onFailure.
        v.setClickable(false);
        // A Unix time in seconds is both sent as nwtime and included in the signed string.
        String timestampStr = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = "";
        try {
            // If signing throws, sign stays empty and the request is still sent.
            sign = SignUtils.sign("SIGN_SALT_PLACEHOLDER" + timestampStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();
        params.put("nwtime", timestampStr);
        params.put("sign", sign);
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", context.getPackageName());
        // One of two fixed codes is sent depending on CommonUtils.isWkEnabled.
        params.put("wk", CommonUtils.isWkEnabled(context) ? 378 + "" : 478 + "");
        params.put("network", CommonUtils.getNetworkType(context));
        params.put("os", "android");
        params.put("ime", CommonUtils.getImei(context));
        params.put("themeid", themeid);
        params.put("status", status);
        // A logged-in user is identified by the open id, and anyone else by the anonymous id.
        if (!TextUtils.isEmpty(userOpenId)) {
            params.put("userid", userOpenId);
        } else {
            params.put("userid", anonymousId);
        }
        new HttpClient().post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/topic/praiseTopic.do", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject object = new JSONObject(response);
                    String reCode = JsonUtils.getString(object, "reCode", "");
                    // Only reCode "0" changes anything. Other codes leave the count, icon and
                    // preference as they were.
                    if (reCode.equals("0")) {
                        if (status.equals("0")) {
                            // Example: praiseCount 9 becomes 10 and is shown through formatCount.
                            items.get(position).praiseCount += 1;
                            // v is the praise layout. findViewById searches only its descendants,
                            // so zan_num and zan_img must sit inside zan_layout. If the view was
                            // recycled to another topic, only the model and preference change.
                            if (themeid.equals(v.getTag())) {
                                ((TextView) v.findViewById(R.id.zan_num)).setText(CommonUtils.formatCount(items.get(position).praiseCount));
                                v.findViewById(R.id.zan_img).setBackgroundResource(R.drawable.zaned);
                            }
                            editor.putString(themeid, "true");
                            editor.commit();
                        } else if (status.equals("4")) {
                            // Example: praiseCount 10 becomes 9. The model is updated even when
                            // the view no longer shows this topic.
                            items.get(position).praiseCount -= 1;
                            if (themeid.equals(v.getTag())) {
                                ((TextView) v.findViewById(R.id.zan_num)).setText(CommonUtils.formatCount(items.get(position).praiseCount));
                                v.findViewById(R.id.zan_img).setBackgroundResource(R.drawable.zan);
                            }
                            editor.putString(themeid, "false");
                            editor.commit();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs after success, after a non-zero reCode and after a JSON parse error, so
                    // the toggle never stays disabled after a response.
                    v.setClickable(true);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // A network or HTTP failure changes no state and only re-enables the toggle.
                v.setClickable(true);
            }
        });
    }
}
