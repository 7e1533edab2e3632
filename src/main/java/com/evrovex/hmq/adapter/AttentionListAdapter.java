/*
 * Lists circles with a thumbnail, a shortened title, today's count, popularity and topic counts, a
 * description and a join button. In mode 0 the join button is shown. In any other mode it is
 * hidden and the row whose id equals selectedId is highlighted. Tapping the button calls
 * toggleCare, which posts a signed request to the careTribe.do endpoint. On a "sucess" code it
 * flips the bean's iscare flag, restyles the tapped view, updates the locally stored cared-circle
 * ids, and posts CareChangedEvent and RefreshEvent. Failed requests are resent after 300 ms,
 * tracked by one retryCount shared by all rows.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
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

public class AttentionListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference from the constructor; toggleCare changes iscare on these beans, so the
     * caller's list sees the new state.
     */
    private List<AttentionEntity.MycircleBean> circles = new ArrayList<>();
    private String userId;
    /**
     * 0 shows the join button; any other value hides it and enables the selected-row highlight.
     */
    private int mode;
    /**
     * Compared with each bean id; a null sid, as passed to the constructor or setSelectedId,
     * matches no row.
     */
    private String selectedId = "";
    /**
     * Shared by every row's requests; it is reset on success or after the third consecutive
     * failure.
     */
    private int retryCount;

    public AttentionListAdapter(List<AttentionEntity.MycircleBean> circles, Context context, String userId, int mode, String sid) {
        this.circles = circles;
        this.context = context;
        this.userId = userId;
        this.mode = mode;
        this.selectedId = sid;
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
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.circle_info_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AttentionEntity.MycircleBean bean = circles.get(position);
        ImageLoader.displayThumbnail(context, bean.pic_s, viewHolder.image);

        String name = bean.title;
        // Wide titles are cut at 8 characters, others at 16. For example, a 20-letter Latin title
        // shows its first 16 letters followed by "...".
        int maxLen = CommonUtils.isWideText(name) ? 8 : 16;

        if (!TextUtils.isEmpty(name)) {
            if (name.length() > maxLen) {
                viewHolder.circle.setText(name.substring(0, maxLen) + "...");
            } else {
                viewHolder.circle.setText(name);
            }
        } else {
            viewHolder.circle.setText("");
        }

        String tiezis = bean.bigthemecount;
        // Missing or empty counts fall back to "0" before the Integer.parseInt calls below.
        String tiezilength = TextUtils.isEmpty(tiezis) ? "0" : tiezis;

        String people = bean.hotness;
        String hotness = TextUtils.isEmpty(people) ? "0" : people;

        viewHolder.addNum.setText("今日:" + CommonUtils.formatNum(bean.todayaddnum));
        viewHolder.hotness.setText("人气" + CommonUtils.formatCount(Integer.parseInt(hotness)) + "  话题" + CommonUtils.formatCount(Integer.parseInt(tiezilength)));

        viewHolder.des.setText(bean.content);

        // Reset on every bind because a recycled row may still carry another circle's styling.
        viewHolder.iscare.setVisibility(View.VISIBLE);
        viewHolder.iscare.setBackgroundResource(R.drawable.circle_care_bg);
        viewHolder.iscare.setTextColor(context.getResources().getColor(R.color.white));

        if (circles.get(position).iscare) {

            viewHolder.iscare.setBackgroundResource(R.drawable.circle_care_bg);
            viewHolder.iscare.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.iscare.setText("已加入");

        } else {

            viewHolder.iscare.setBackgroundResource(R.drawable.circle_nocare_bg);
            viewHolder.iscare.setTextColor(context.getResources().getColor(R.color.app_theme));
            viewHolder.iscare.setText("加入");

        }

        if (mode == 0) {
            viewHolder.iscare.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iscare.setVisibility(View.GONE);
        }

        String id = circles.get(position).id;
        // The highlight applies only outside mode 0; id must be non-null, since equals is called
        // on it.
        if (id.equals(selectedId) && mode != 0) {
            viewHolder.isSelected.setVisibility(View.VISIBLE);
            viewHolder.rootView.setBackgroundResource(R.drawable.circle_select_bg);
        } else {
            viewHolder.isSelected.setVisibility(View.GONE);
            viewHolder.rootView.setBackgroundResource(R.drawable.sel_list_item);
        }

        viewHolder.iscare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position is captured at bind time, and the tapped view is passed so the
                // response handler can restyle it directly.
                toggleCare(position, v);
            }
        });

        return convertView;
    }

    /**
     * Changing the selection redraws all rows so the old highlight is cleared.
     */
    public void setSelectedId(String id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @Bind(R.id.circle_img)
        ImageView image;
        @Bind(R.id.title)
        TextView circle;
        @Bind(R.id.today_add_num)
        TextView addNum;
        @Bind(R.id.hotness)
        TextView hotness;

        @Bind(R.id.circle_des)
        TextView des;

        @Bind(R.id.iscare)
        TextView iscare;

        @Bind(R.id.is_select)
        View isSelected;

        @Bind(R.id.root_layout)
        View rootView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds the common signed parameters, then adds the circle id, user id and target status, and
     * posts them. Each call, including each retry, recomputes nwtime and sign.
     */
    public void toggleCare(final int position, final View view) {

        RequestParams requestParams = new RequestParams();

        // Seconds since the epoch; for example, 12345678 ms becomes 12345. The same value is sent
        // and signed together with the key.
        long nwtime = System.currentTimeMillis() / 1000L;
        requestParams.put("nwtime", nwtime + "");
        String strKey = "YOUR_SIGN_KEY";
        requestParams.put("sign", SignUtils.getSign(strKey + nwtime));
        requestParams.put("os", "android");
        requestParams.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.c())));
        requestParams.put("channel", CommonUtils.getChannel());
        requestParams.put("pkgname", context.getPackageName());
        requestParams.put("wk", (CommonUtils.isWk(context) ? 378 : 478) + "");
        requestParams.put("network", CommonUtils.getNetworkType(context));
        requestParams.put("ime", CommonUtils.getImei(context));

        requestParams.put("id", circles.get(position).id);
        requestParams.put("userid", userId);
        // "4" is sent for a bean currently joined, and the success branch then marks it not
        // joined; "0" is sent for the reverse.
        requestParams.put("status", circles.get(position).iscare ? "4" : "0");

        AsyncHttpClient client = new AsyncHttpClient();
        client.post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/tribe/careTribe.do", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = JsonUtils.a(obj, "code", "");
                    // The response must contain a "data" array; without one a JSONException is
                    // thrown and caught below, so no state changes. The loop leaves isShow and
                    // scoreStr holding only the last element's values.
                    JSONArray array = obj.getJSONArray("data");
                    String scoreStr = "";
                    String isShow = "";
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject rankObj = array.getJSONObject(i);
                        isShow = JsonUtils.a(rankObj, "isshow", "");
                        scoreStr = JsonUtils.a(rankObj, "showcontent", "");
                    }
                    // Only the exact code "sucess" is acted on; any other code leaves the bean,
                    // view and stored ids unchanged.
                    if (code.equals("sucess")) {
                        // The branch uses the state before the toggle, since iscare is flipped
                        // only inside it.
                        if (circles.get(position).iscare) {
                            if (isShow.equals("true")) {
                                ToastUtils.a("取消加入成功, " + "积分" + scoreStr);
                            } else {
                                ToastUtils.a("取消加入成功");
                            }
                            view.setBackgroundResource(R.drawable.circle_nocare_bg);
                            ((TextView) view).setText("加入");
                            ((TextView) view).setTextColor(context.getResources().getColor(R.color.app_theme));
                            circles.get(position).iscare = false;
                            CommonUtils.removeCaredCircles(new String[]{circles.get(position).id});
                        } else {
                            if (isShow.equals("true")) {
                                ToastUtils.a("加入成功, " + "积分" + scoreStr);
                            } else {
                                ToastUtils.a("加入成功");
                            }
                            view.setBackgroundResource(R.drawable.circle_care_bg);
                            ((TextView) view).setText("已加入");
                            CommonUtils.addCaredCircles(new String[]{circles.get(position).id});
                            ((TextView) view).setTextColor(context.getResources().getColor(R.color.white));
                            circles.get(position).iscare = true;
                        }
                        // Posted after iscare is flipped, so listeners receive the new state.
                        EventBus.getDefault().post(new CareChangedEvent(circles.get(position).id, circles.get(position).iscare));
                        notifyDataSetChanged();
                        // A success ends any retry run, so the next failure starts counting from
                        // zero.
                        retryCount = 0;
                        EventBus.getDefault().post(new RefreshEvent(1, "attention_circle"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, String response) {
                super.onFailure(e, response);
                // Retry the request up to three times after a failure.
                retryCount++;
                // Trace: the first failure makes retryCount 1 and schedules a resend, the second
                // makes it 2 and resends, and the third makes it 3 and resets it to 0. One tap
                // therefore sends at most three requests.
                if (retryCount < 3) {
                    // The resend reuses the same position and view after a 300 ms delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toggleCare(position, view);
                        }
                    }, 300);
                } else {
                    retryCount = 0;
                }
            }
        });
    }
}
