/*
 * Binds a list of CardItem circles into a RecyclerView, followed by one trailing footer row, and
 * lets the list's owner join or leave each circle over HTTP. getItemViewType gives type 1 to
 * positions inside the list and type 2 to the one extra position that getItemCount adds.
 * onCreateViewHolder and onBindViewHolder branch on that type to build and fill a CircleHolder or
 * a FooterHolder. Tapping a row's join button calls toggleCare, which posts the request. On a
 * success code it flips the card's isCare, restyles the button if it still shows that card,
 * records the change through CommonUtils and posts CareChangedEvent and RefreshEvent on EventBus;
 * failures are retried using failCount, which all rows share.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.network.http.client.HttpClient;
import com.network.http.client.JsonResponseHandler;
import com.network.http.client.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.CircleActivity;
import com.evrovex.hmq.activity.MoreCircleActivity;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子adapter --- RecyclerView
 */
public class CircleRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the list passed to the constructor, so the adapter reads the caller's list and
     * writes isCare straight into its CardItem objects.
     */
    private List<CardItem> circles = new ArrayList<>();
    private Context context;
    /**
     * Compared with userOpenId on every bind; the join button is shown only when the two are
     * equal.
     */
    private String ownerId;
    /**
     * Read only when the footer row is bound, so a change through setShowFooter shows up at the
     * next bind of that row.
     */
    private boolean showFooter = false;
    /**
     * Read once from the "user_openid" preference, defaulting to an empty string; later changes to
     * that preference are not seen by this instance.
     */
    private String userOpenId;
    private SharedPreferences prefs;
    /**
     * Counts consecutive failed toggleCare requests across all rows. It is reset to 0 on a success
     * code or after the third failure.
     */
    private int failCount;

    public CircleRecyAdapter(Context context, List<CardItem> circles, String ownerId) {
        this.context = context;
        this.circles = circles;
        this.ownerId = ownerId;
        prefs = PrefsUtils.getPrefs(context);
        userOpenId = prefs.getString("user_openid", "");
    }

    /**
     * Inflates with a null parent, so the root's layout_ attributes are not applied; the footer
     * bind sets explicit LayoutParams for that reason.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewholder;
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.circle_info_item, null);
            viewholder = new CircleHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.attention_foot, null);
            viewholder = new FooterHolder(view);
        }

        return viewholder;
    }

    /**
     * position is captured as final here and reused later by the join button's click, which passes
     * it to toggleCare.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof CircleHolder) {
            final CircleHolder circleHolder = (CircleHolder) viewHolder;
            final CardItem card = circles.get(position);
            ImageLoader.displayImage(context, card.horizontalPic, circleHolder.image);
            String text = card.title;
            // The title is cut to 8 characters when CommonUtils.isChinese(text) is true and to 16
            // otherwise. For example, a 20-character title on the 16 limit shows its first 16
            // characters plus "...".
            int textLength;
            if (CommonUtils.isChinese(text)) {
                textLength = 8;
            } else {
                textLength = 16;
            }
            if (!TextUtils.isEmpty(text)) {
                if (text.length() > textLength) {
                    circleHolder.circle.setText(text.substring(0, textLength) + "...");
                } else {
                    circleHolder.circle.setText(text);
                }
            } else {
                circleHolder.circle.setText("");
            }

            // Empty or null counts become "0" so that Integer.parseInt gets a number to parse.
            String themeCount = card.themeCount;
            if (TextUtils.isEmpty(themeCount)) {
                themeCount = "0";
            }
            String hotValue = card.hotValues;
            if (TextUtils.isEmpty(hotValue)) {
                hotValue = "0";
            }
            circleHolder.hotness.setText("人气"+CommonUtils.formatCount(Integer.parseInt(hotValue))+"  话题"+CommonUtils.formatCount(Integer.parseInt(themeCount)));
            circleHolder.iscare.setBackgroundResource(R.drawable.circle_care_bg);
            circleHolder.iscare.setTextColor(context.getResources().getColor(R.color.white));
            // The join button is visible only when the list belongs to the current user.
            circleHolder.iscare.setVisibility(ownerId.equals(userOpenId) ? View.VISIBLE : View.GONE);
            // The tag holds this card so that toggleCare's callback can check whether the button
            // has since been rebound to a different card.
            circleHolder.iscare.setTag(card);
            // 当前用户是否已加入圈子
            if (circles.get(position).isCare) {
                // The style and text come from isCare; the "已加入" (joined) style is used when true
                // and the "加入" (join) style when false.
                circleHolder.iscare.setBackgroundResource(R.drawable.circle_care_bg);
                circleHolder.iscare.setTextColor(context.getResources().getColor(R.color.white));
                circleHolder.iscare.setText("已加入");
            } else {
                circleHolder.iscare.setBackgroundResource(R.drawable.circle_nocare_bg);
                circleHolder.iscare.setTextColor(context.getResources().getColor(R.color.app_theme));
                circleHolder.iscare.setText("加入");
            }

            // Opens CircleActivity with the card's id and title as extras.
            circleHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CircleActivity.class);
                    intent.putExtra("id", card.id);
                    intent.putExtra("circletitle", card.title);
                    context.startActivity(intent);
                }
            });
            circleHolder.iscare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    toggleCare(position, view);
                }
            });

        } else if (viewHolder instanceof FooterHolder) {
            FooterHolder footerHolder = (FooterHolder) viewHolder;
            // The footer is always counted in getItemCount, so hiding it means collapsing it to
            // zero height rather than removing it.
            if (showFooter) {
                footerHolder.rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                footerHolder.rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
            footerHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens MoreCircleActivity with type "31", then records the
                    // "attention_to_more_circle" analytics event.
                    final Intent intent = new Intent(context, MoreCircleActivity.class);
                    intent.putExtra("type", "31");
                    context.startActivity(intent);
                    MobclickAgent.onEvent(context, "attention_to_more_circle");
                }
            });
        }

    }

    /**
     * The +1 is the footer row, so an empty list still yields one item, the footer.
     */
    @Override
    public int getItemCount() {
        return circles.size()+1;
    }

    /**
     * Positions 0 to size-1 are cards (type 1); position size is the footer (type 2).
     */
    @Override
    public int getItemViewType(int position) {
        return position < circles.size() ? 1 : 2;
    }

    /**
     * Views of circle_info_item, bound by ButterKnife in the constructor.
     */
    class CircleHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.root_layout)
        View rootLayout;
        @Bind(R.id.circle_img)
        ImageView image;
        @Bind(R.id.title)
        TextView circle;
        @Bind(R.id.hotness)
        TextView hotness;
        @Bind(R.id.iscare)
        TextView iscare;

        public CircleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Wraps the attention_foot root, whose height onBindViewHolder toggles.
     */
    class FooterHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.attention_footer_root)
        View rootView;

        public FooterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Does not notify the adapter; the caller has to trigger a rebind for the footer to change.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    /**
     * Sends status "4" when the card is already joined (leave) and "0" otherwise (join). The UI
     * and model change only in the success callback, which uses the same position to find the
     * card.
     */
    public void toggleCare(final int position, final View view) {
        RequestParams params = new RequestParams();
        // Seconds since the epoch; the same value is sent as nwtime and fed into the sign, so the
        // two match.
        long nwTime = System.currentTimeMillis() / 1000;
        params.put("nwtime", nwTime+"");
        params.put("sign", SignUtils.sign("SIGN_SALT" + nwTime));
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", context.getPackageName());
        params.put("wk", (CommonUtils.isWkEnabled(context) ? 378 : 478) + "");
        params.put("network", CommonUtils.getNetworkType(context));
        params.put("ime", CommonUtils.getImei(context));
        params.put("id", circles.get(position).id);
        params.put("userid", userOpenId);
        params.put("status", circles.get(position).isCare ? "4" : "0");

        HttpClient client = new HttpClient();
        // Posts to the careTribe.do path on the host from AdReportUtil.host(), using the signed
        // params above.
        client.post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/tribe/careTribe.do", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = JsonUtils.getString(jsonObject, "code", "");
                    // getJSONArray throws JSONException when "data" is missing, and the catch
                    // below then leaves the state unchanged. Only the last element's isshow and
                    // showcontent survive the loop; with an empty array both stay "", which gives
                    // the plain toast.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    String isshow = "";
                    String showcontent = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject info = jsonArray.getJSONObject(i);
                        isshow = JsonUtils.getString(info, "isshow", "");
                        showcontent = JsonUtils.getString(info, "showcontent", "");
                    }
                    // Only this exact code string applies the change; any other code leaves the
                    // card and the button as they were.
                    if (code.equals("sucess")) {
                        // Branches on the state from before the request, which is the state this
                        // call toggled.
                        if (circles.get(position).isCare) {
                            if (isshow.equals("true")) {
                                ToastUtils.show("取消加入成功, 积分"+showcontent);
                            } else {
                                ToastUtils.show("取消加入成功");
                            }
                            // A reference comparison. If the row was recycled for another card
                            // while the request was in flight, the view is left alone, while the
                            // model below is still updated, so the next bind shows the new state.
                            if (view.getTag() == circles.get(position)) {
                                view.setBackgroundResource(R.drawable.circle_nocare_bg);
                                ((TextView) view).setText("加入");
                                ((TextView) view).setTextColor(context.getResources().getColor(R.color.app_theme));
                            }
                            circles.get(position).isCare = false;
                            CommonUtils.removeCaredCircles(new String[]{circles.get(position).id});
                        } else {
                            if (isshow.equals("true")) {
                                ToastUtils.show("加入成功, 积分"+showcontent);
                            } else {
                                ToastUtils.show("加入成功");
                            }
                            CommonUtils.addCaredCircles(new String[]{circles.get(position).id});
                            if (view.getTag() == circles.get(position)) {
                                view.setBackgroundResource(R.drawable.circle_care_bg);
                                ((TextView) view).setText("已加入");
                                ((TextView) view).setTextColor(context.getResources().getColor(R.color.white));
                            }
                            circles.get(position).isCare = true;
                        }
                        // Posted after isCare is flipped, so the event carries the new joined
                        // state.
                        EventBus.getDefault().post(new CareChangedEvent(circles.get(position).id, circles.get(position).isCare));
                        // A success ends any retry sequence, so the next failure starts counting
                        // from zero.
                        failCount = 0;
                        EventBus.getDefault().post(new RefreshEvent(1, "attention_circle"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                    // Reached when the list has shrunk and the captured position no longer exists.
                    e.printStackTrace();
                }

            }

            // Retries after 300 ms while failCount stays below 3. Trace: the first failure makes
            // it 1 and the second makes it 2, and both retry; the third makes it 3, so it is reset
            // and the request is dropped, giving three attempts in all.
            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                failCount++;
                // 失败后重试，最多三次
                if (failCount < 3) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toggleCare(position, view);
                        }
                    }, 300);
                } else {
                    failCount = 0;
                }
            }
        });
    }
}
