/*
 * Lists recommended circles with a thumbnail, trimmed title, description, daily additions and
 * popularity, in one of two modes. Mode 0 shows a join button on each row; any other mode hides it
 * and instead marks the row whose id matches selectedId. Tapping the join button sends a signed
 * join or leave request through careCircle. On a success response the handler flips the row's
 * iscare flag, updates the button, records the change through CommonUtils, posts EventBus events
 * and redraws the list. Failed requests are retried after a short delay, with a counter shared
 * across rows limiting the retries.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.login.LekuLoginActivity;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendListAdapter extends BaseAdapter {
    private List<AttentionEntity.RecomcircleBean> circles = new ArrayList<>();
    private Context context;
    private String userId;
    /**
     * 0 shows join buttons; any other value hides them, allows the selection marker and widens the
     * title limits.
     */
    private int mode;
    private String selectedId = "";

    /**
     * Failures since the last success or give-up, counted across all rows; see onFailure.
     */
    private int retryCount;

    public RecommendListAdapter(List<AttentionEntity.RecomcircleBean> circles, Context context, String uid, int mode, String selectedId) {
        this.circles = circles;
        this.context = context;
        this.userId = uid;
        this.mode = mode;
        this.selectedId = selectedId;
    }

    @Override
    public int getCount() {
        return circles.size();
    }

    @Override
    public Object getItem(int position) {
        return circles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.circle_info_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AttentionEntity.RecomcircleBean circle = circles.get(position);

        ImageLoader.displayThumbnail(context, circle.pic_s, holder.image);

        String title = circle.title;
        // The title limit depends on text width and mode: text for which isWideText is true gets
        // 10 characters in mode 1 and 7 otherwise, and other text gets 20 or 16. For example, a
        // wide 12-character title in mode 0 becomes its first 7 characters plus "...".
        int length = 7;
        if (CommonUtils.isWideText(title)) {
            length = mode == 1 ? 10 : 7;
        } else {
            length = mode == 1 ? 20 : 16;
        }
        if (!TextUtils.isEmpty(title)) {
            if (title.length() > length) {
                holder.circle.setText(title.substring(0, length) + "...");
            } else {
                holder.circle.setText(title);
            }
        } else {
            holder.circle.setText("");
        }
        // Empty or null counts fall back to "0", so the parseInt calls below get a number.
        String bigthemecount = circle.bigthemecount;
        if (TextUtils.isEmpty(bigthemecount)) {
            bigthemecount = "0";
        }
        String hotness = circle.hotness;
        if (TextUtils.isEmpty(hotness)) {
            hotness = "0";
        }
        holder.des.setText(circle.content);
        holder.addNum.setText("今日:" + CommonUtils.formatNum(circle.todayaddnum));
        holder.hotness.setText("人气" + CommonUtils.formatCount(Integer.parseInt(hotness)) + "  " + "话题" + CommonUtils.formatCount(Integer.parseInt(bigthemecount)));
        holder.iscare.setVisibility(View.VISIBLE);
        holder.iscare.setBackgroundResource(R.drawable.circle_care_bg);
        holder.iscare.setTextColor(context.getResources().getColor(R.color.white));

        // The button style and text follow iscare: joined rows get the filled background and white
        // text, and other rows get the outline background and theme-colored text.
        if (circles.get(position).iscare) {
            holder.iscare.setBackgroundResource(R.drawable.circle_care_bg);
            holder.iscare.setTextColor(context.getResources().getColor(R.color.white));
            holder.iscare.setText("已加入");
        } else {
            holder.iscare.setBackgroundResource(R.drawable.circle_nocare_bg);
            holder.iscare.setTextColor(context.getResources().getColor(R.color.app_theme));
            holder.iscare.setText("加入");
        }

        if (mode == 0) {
            holder.iscare.setVisibility(View.VISIBLE);
        } else {
            holder.iscare.setVisibility(View.GONE);
        }

        // The selection marker and highlighted background appear only outside mode 0. Both
        // branches reset the background, so recycled rows lose an old highlight.
        if (circles.get(position).id.equals(selectedId) && mode != 0) {
            holder.isSelected.setVisibility(View.VISIBLE);
            holder.rootView.setBackgroundResource(R.drawable.circle_select_bg);
        } else {
            holder.isSelected.setVisibility(View.GONE);
            holder.rootView.setBackgroundResource(R.drawable.sel_list_item);
        }

        // Without a user id, the tap opens the login screen instead of sending a request.
        holder.iscare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(userId)) {
                    context.startActivity(new Intent(context, LekuLoginActivity.class));
                } else {
                    careCircle(position, v);
                }
            }
        });
        return convertView;
    }

    /**
     * Redraws the list so the marker moves to the row with the new id.
     */
    public void setSelectedId(String id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    /**
     * Sends a join or leave request for the circle at position, where v is the tapped button and
     * is updated directly on success. Status 4 is sent for a circle already marked joined and 0
     * otherwise, so the same call toggles membership.
     */
    public void careCircle(final int position, final View v) {
        RequestParams params = new RequestParams();

        // The timestamp is in seconds. It is sent as nwtime and also appended to a fixed prefix
        // before SignUtils.sign, so each request's signature changes with the time.
        long nwtime = System.currentTimeMillis() / 1000;
        params.put("nwtime", "" + nwtime);
        params.put("sign", SignUtils.sign("YOUR_SIGN_SALT" + nwtime));
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", context.getPackageName());
        // wk is 378 on Wi-Fi and 478 otherwise.
        params.put("wk", "" + (CommonUtils.isWifi(context) ? 378 : 478));
        params.put("network", CommonUtils.getNetworkType(context));
        params.put("ime", CommonUtils.getImei(context));
        params.put("id", circles.get(position).id);
        params.put("userid", userId);
        String status;
        if (circles.get(position).iscare) {
            status = "4";
        } else {
            status = "0";
        }
        params.put("status", status);
        AsyncHttpClient client = new AsyncHttpClient();

        client.post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/tribe/careTribe.do", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = JsonUtils.optString(jsonObject, "code", "");
                    JSONArray datas = jsonObject.getJSONArray("data");
                    String isShow = "";
                    String showContent = "";
                    // Only the last element's isshow and showcontent survive the loop. An empty
                    // data array leaves both empty, so the plain success toast is used.
                    for (int i = 0; i < datas.length(); i++) {
                        JSONObject jsonData = datas.getJSONObject(i);
                        isShow = JsonUtils.optString(jsonData, "isshow", "");
                        showContent = JsonUtils.optString(jsonData, "showcontent", "");
                    }
                    // Any code other than this exact literal leaves the row and its flag
                    // unchanged.
                    if (code.equals("sucess")) {
                        // The branch reads iscare as it was when the response arrived, which is
                        // the state the request changed. The flag is flipped at the end of each
                        // branch, so the event below carries the new state.
                        if (circles.get(position).iscare) {
                            if (isShow.equals("true")) {
                                ToastUtils.show("取消加入成功, 积分" + showContent);
                            } else {
                                ToastUtils.show("取消加入成功");
                            }

                            v.setBackgroundResource(R.drawable.circle_nocare_bg);
                            ((TextView) v).setText("加入");
                            String[] x = {circles.get(position).id};
                            CommonUtils.removeCaredCircles(x);
                            ((TextView) v).setTextColor(context.getResources().getColor(R.color.app_theme));
                            circles.get(position).iscare = false;
                        } else {
                            if (isShow.equals("true")) {
                                ToastUtils.show("加入成功, 积分" + showContent);
                            } else {
                                ToastUtils.show("加入成功");
                            }

                            v.setBackgroundResource(R.drawable.circle_care_bg);
                            ((TextView) v).setText("已加入");
                            String[] x = {circles.get(position).id};
                            CommonUtils.addCaredCircles(x);
                            ((TextView) v).setTextColor(context.getResources().getColor(R.color.white));
                            circles.get(position).iscare = true;
                        }

                        CareChangedEvent evt = new CareChangedEvent(circles.get(position).id, circles.get(position).iscare);
                        EventBus.getDefault().post(evt);

                        // Rebind the rows so a recycled view shows its own circle's state.
                        notifyDataSetChanged();

                        // A success resets the shared retry counter, so later failures get the
                        // full retry allowance.
                        retryCount = 0;
                        EventBus.getDefault().post(new RefreshEvent(1, "attention_circle"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                    // Reached when circles.get(position) no longer finds the row, for example if
                    // the list shrank while the request was in flight.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                // The counter is shared by all rows and reset on success or when the retries
                // give up. Starting from 0, failures 1 and 2 schedule a retry and failure 3 stops.
                retryCount++;
                // retry up to three times in total
                if (retryCount < 3) {
                    // The retry runs careCircle again after 300 ms, recomputing the status from
                    // the row's current iscare flag.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            careCircle(position, v);
                        }
                    }, 300);
                } else {
                    retryCount = 0;
                }
            }
        });
    }

    class ViewHolder {
        @Bind(R.id.root_layout)
        View rootView;
        @Bind(R.id.circle_img)
        ImageView image;
        @Bind(R.id.title)
        TextView circle;
        @Bind(R.id.circle_des)
        TextView des;
        @Bind(R.id.today_add_num)
        TextView addNum;
        @Bind(R.id.hotness)
        TextView hotness;
        @Bind(R.id.iscare)
        TextView iscare;
        @Bind(R.id.is_select)
        View isSelected;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
