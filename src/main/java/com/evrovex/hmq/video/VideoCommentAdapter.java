/*
 * Backs a RecyclerView of topic rows that mixes four row kinds: ad cards, pinned topics, notices
 * and full topic cards. getItemViewType picks the kind for each position, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills each holder from the shared comments list
 * and wires click handlers that open other screens or call the server to like, delete or record a
 * share. SharedPreferences act as a local store of per-topic like and viewed flags: binding reads
 * them and the like request writes them. The adapter registers with EventBus in its constructor
 * and keeps list entries in sync with like and comment-state events until unregister is called.
 */
package com.evrovex.hmq.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.CircleActivity;
import com.evrovex.hmq.activity.ThemeReplyActivity;
import com.evrovex.hmq.activity.UserCenterActivity;
import com.evrovex.hmq.adapter.CommentItem;
import com.evrovex.hmq.adapter.CommentStateEvent;
import com.evrovex.hmq.adapter.CommentsImageAdapter;
import com.evrovex.hmq.adapter.PraiseEvent2;
import com.evrovex.hmq.adapter.ScoreAdapter;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.ShareUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.ConfirmDialog;
import com.evrovex.hmq.widget.GridViewOnScrollView;
import com.evrovex.hmq.widget.LevelDrawable;
import com.net.http.client.HttpClient;
import com.net.http.client.JsonResponseHandler;
import com.net.http.client.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for every inflated row root and forwards each such click to
 * itemClickListener; inner views such as avatar, like area and delete get their own listeners in
 * onBindViewHolder.
 */
public class VideoCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Assigned from the constructor argument, so this is the caller's own list object; the removal
     * in deleteTopic changes the caller's list as well.
     */
    private ArrayList<CommentItem> comments = new ArrayList<>();
    private Context context;
    /**
     * Holds per-topic flags: a key equal to a themeId stores "true" or "false" for the like state,
     * and "isLook" plus the themeId set to "true" marks a topic as viewed.
     */
    private SharedPreferences prefs;
    /**
     * Used for every write the adapter makes; each write here is followed by commit, so the value
     * is on disk before the handler returns.
     */
    private SharedPreferences.Editor prefsEditor;
    private String openId;// 用户openid
    /**
     * Filled in the like click handler: read from prefs, or generated and stored when absent, then
     * sent as the like request's user id whenever openId is empty.
     */
    private String anonymousId;//匿名用户的id
    /**
     * Id of the user whose topics the list shows; compared with openId to decide whether delete
     * buttons appear, and sent as userid in the delete request.
     */
    private String userId;
    /**
     * Keeps the most recently opened delete dialog so the network callbacks in deleteTopic can
     * dismiss it after the server answers.
     */
    private ConfirmDialog deleteDialog;
    private OnItemClickListener itemClickListener = null;
    private OnLastItemListener lastItemListener;
    /**
     * Controls layout choices: when it equals filterMode, notice and pinned rows get their own
     * layouts and cream items show the small mark; the value "1" turns on the source-circle link
     * on full cards.
     */
    private String listType = "";
    private String filterMode = "onlycream";//标签
    /**
     * Counts failed share reports; recordShare resets it to zero before each new report, and
     * reportShare's failure callback raises it and checks it against the retry limit.
     */
    private int retryCount = 0;

    /**
     * Receives the clicked row's root view and its tag as text.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, String tag);
    }

    /**
     * Called during binding each time the last position is bound, so the owner can fetch the next
     * page.
     */
    public interface OnLastItemListener {
        void onLastItemReached();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * openId is read once here and stays fixed for this adapter's life. The adapter registers with
     * EventBus right away, so the owner must call unregister when the list is discarded.
     */
    public VideoCommentAdapter(ArrayList<CommentItem> comments, Context context, String userId, String listType) {
        this.comments = comments;
        this.context = context;
        this.userId = userId;
        prefs = PrefsUtils.getPrefs(context);
        prefsEditor = PrefsUtils.getPrefs(context).edit();
        openId = prefs.getString("user_openid", "");
        this.listType = listType;

        EventBus.getDefault().register(this);
    }

    /**
     * View references for a full topic card, filled by ButterKnife from video_comment_item; the
     * fields are null until the constructor's bind call runs.
     */
    class CommentHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.video_comment_comment_layout)
        View commentLayout;
        @Bind(R.id.video_comment_avatar)
        ImageView avatar;
        @Bind(R.id.video_comment_username)
        TextView username;
        @Bind(R.id.jinghua_s)
        ImageView jinghua_s;
        @Bind(R.id.jinghua)
        ImageView jinghua;
        @Bind(R.id.head_level)
        ImageView mHeadLevel;
        @Bind(R.id.level)
        ImageView mLevel;
        @Bind(R.id.video_comment_area)
        TextView areainfo;
        @Bind(R.id.video_comment_title)
        TextView title;
        @Bind(R.id.video_comment_honour)
        TextView honour;
        @Bind(R.id.video_comment_from_layout)
        View from_layout;
        @Bind(R.id.video_comment_from)
        TextView from;
        @Bind(R.id.video_comment_content)
        TextView content;
        @Bind(R.id.video_comment_gridView)
        GridViewOnScrollView gridView;
        @Bind(R.id.video_comment_zan_layout)
        View zanLayout;
        @Bind(R.id.video_comment_zan_image)
        ImageView zanImage;
        @Bind(R.id.video_comment_zan_num)
        TextView zannum;
        @Bind(R.id.video_comment_comment_num)
        TextView commentnum;
        @Bind(R.id.video_comment_share)
        ImageView share;
        @Bind(R.id.video_comment_addtime)
        TextView time;
        @Bind(R.id.delete)
        ImageView delete;
        @Bind(R.id.comment_view)
        RelativeLayout comment_view;

        public CommentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * View references for an ad card inflated from circle_ad_list_item.
     */
    class AdHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ad_view)
        LinearLayout ad_view;
        @Bind(R.id.ad_avatar)
        ImageView ad_avatar;
        @Bind(R.id.ad_name)
        TextView ad_name;
        @Bind(R.id.starGridView)
        GridViewOnScrollView starGridView;
        @Bind(R.id.ad_title)
        TextView ad_title;
        @Bind(R.id.ad_img)
        ImageView ad_img;

        public AdHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Pinned-topic row that shows only a label and a title.
     */
    class TopHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.circle_top)
        TextView top;
        @Bind(R.id.circle_top_text)
        TextView textView;
        @Bind(R.id.top_view)
        LinearLayout top_view;

        public TopHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Notice row that shows only a title.
     */
    class GonggaoHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.circle_gonggao_text)
        TextView textView;
        @Bind(R.id.gonggao_view)
        RelativeLayout gonggao_view;

        public GonggaoHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        //广告
        if("32".equals(comments.get(position).type)){
            return 0;
        }else {
            if (filterMode.equals(listType)) {
                if ("1".equals(comments.get(position).notice)) {
                    return 2;    //公告
                } else if ("1".equals(comments.get(position).isTop)) {
                    return 1;      //置顶
                } else {
                    return 3;      //正常item
                }
            } else {
                return 3;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The viewType numbers must match getItemViewType: 0 ad, 1 pinned, 2 notice, and any other
        // value a full card. Each root view gets this adapter as its click listener.
        if(viewType == 0){
            View view = LayoutInflater.from(context).inflate(R.layout.circle_ad_list_item,parent,false);
            view.setOnClickListener(this);
            holder = new AdHolder(view);
        }else if(viewType == 1){
            View view = LayoutInflater.from(context).inflate(R.layout.circle_top_item,parent,false);
            view.setOnClickListener(this);
            holder = new TopHolder(view);
        }else if(viewType == 2){
            View view = LayoutInflater.from(context).inflate(R.layout.circle_gonggao_item, parent, false);
            view.setOnClickListener(this);
            holder = new GonggaoHolder(view);
        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.video_comment_item, parent, false);
            view.setOnClickListener(this);
            holder = new CommentHolder(view);
        }
        return holder;
    }

    @Override
    public void onClick(View v) {
        // String.valueOf turns a missing tag into the text "null", so the listener receives that
        // text rather than a null reference.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, String.valueOf(v.getTag()));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The branch is chosen by holder class, so the holder made in onCreateViewHolder decides
        // which fields are filled; every branch reads the item at the same position.
        if(holder instanceof CommentHolder) {
            final CommentHolder commentHolder = (CommentHolder)holder;
            final CommentItem item = comments.get(position);
            commentHolder.username.setText(item.userName);
            ImageLoader.loadAvatar(context, item.avatar, commentHolder.avatar);

            // Cream items show the small mark in the filterMode list and the large mark elsewhere.
            // Both marks are hidden for non-cream items, which also resets views reused from a
            // cream row.
            if ("1".equals(item.cream)) {
                if (filterMode.equals(listType)) {
                    commentHolder.jinghua_s.setVisibility(View.VISIBLE);
                    commentHolder.jinghua.setVisibility(View.GONE);
                } else {
                    commentHolder.jinghua_s.setVisibility(View.GONE);
                    commentHolder.jinghua.setVisibility(View.VISIBLE);
                }
            } else {
                commentHolder.jinghua_s.setVisibility(View.GONE);
                commentHolder.jinghua.setVisibility(View.GONE);
            }

            //显示等级
            LevelDrawable ld = null;
            Resources tempRes = context.getResources();
            // Level text is matched case-insensitively, so "lv3" and "LV3" both count as Lv3. A
            // value outside Lv1 to Lv6 leaves ld null, and setBackground(null) removes the level
            // badge background.
            if ("Lv1".equalsIgnoreCase(item.level)) {
                commentHolder.mHeadLevel.setImageResource(R.drawable.circle_head_level1_bg);
                ld = new LevelDrawable(tempRes, R.drawable.level1, 0xFFFFFFFF);
            } else if ("Lv2".equalsIgnoreCase(item.level)) {
                commentHolder.mHeadLevel.setImageResource(R.drawable.circle_head_level2_bg);
                ld = new LevelDrawable(tempRes, R.drawable.level2, 0xFFFFFFFF);
            } else if ("Lv3".equalsIgnoreCase(item.level)) {
                commentHolder.mHeadLevel.setImageResource(R.drawable.circle_head_level3_bg);
                ld = new LevelDrawable(tempRes, R.drawable.level3, 0xFFFFFFFF);
            } else if ("Lv4".equalsIgnoreCase(item.level)) {
                commentHolder.mHeadLevel.setImageResource(R.drawable.circle_head_level4_bg);
                ld = new LevelDrawable(tempRes, R.drawable.level4, 0xFFFFFFFF);
            } else if ("Lv5".equalsIgnoreCase(item.level)) {
                commentHolder.mHeadLevel.setImageResource(R.drawable.circle_head_level5_bg);
                ld = new LevelDrawable(tempRes, R.drawable.level5, 0xFFFFFFFF);
            } else if ("Lv6".equalsIgnoreCase(item.level)) {
                commentHolder.mHeadLevel.setImageResource(R.drawable.circle_head_level6_bg);
                ld = new LevelDrawable(tempRes, R.drawable.level6, 0xFFFFFFFF);
            }
            commentHolder.mLevel.setBackground(ld);


            // An empty area or device falls back to fixed placeholder text, so the line always
            // shows a source and device pair.
            commentHolder.areainfo.setText("来自: " + (TextUtils.isEmpty(item.area) ? "火星" : item.area) + "  " + (TextUtils.isEmpty(item.device) ? "使用的高科技" : item.device));
            if (TextUtils.isEmpty(item.title)) {
                commentHolder.title.setVisibility(View.GONE);
            } else {
                commentHolder.title.setVisibility(View.VISIBLE);
                commentHolder.title.setText(item.title);
            }

            // Viewed topics, flagged by "isLook" plus themeId set to "true", get the dimmer title
            // color; any other stored value or a missing entry uses the normal color.
            if (prefs.getString("isLook" + item.themeId, "").equals("true")) {
                commentHolder.title.setTextColor(context.getResources().getColor(R.color.second_page_textcolor12));
            } else {
                commentHolder.title.setTextColor(context.getResources().getColor(R.color.second_page_textcolor));
            }

            if (TextUtils.isEmpty(comments.get(position).honour)) {
                commentHolder.honour.setVisibility(View.GONE);
            } else {
                commentHolder.honour.setVisibility(View.GONE);
            }

            // The source-circle link shows only when listType is "1" and the item names a circle.
            if ("1".equals(listType)) {
                String circle_title = comments.get(position).circleTitle;
                if (!TextUtils.isEmpty(circle_title)) {
                    commentHolder.from_layout.setVisibility(View.VISIBLE);
                    commentHolder.from.setText(circle_title);
                } else {
                    commentHolder.from_layout.setVisibility(View.GONE);
                }
            } else {
                commentHolder.from_layout.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(item.content)) {
                commentHolder.content.setVisibility(View.GONE);
            } else {
                commentHolder.content.setVisibility(View.VISIBLE);
                commentHolder.content.setText(item.content);
            }

            // Applies the same viewed-flag test to the body text, with its own normal color.
            if (prefs.getString("isLook" + item.themeId, "").equals("true")) {
                commentHolder.content.setTextColor(context.getResources().getColor(R.color.second_page_textcolor12));
            } else {
                commentHolder.content.setTextColor(context.getResources().getColor(R.color.second_page_textcolor2));
            }

            commentHolder.time.setText(CommonUtils.formatTime(item.addTime));

            commentHolder.zannum.setText(CommonUtils.formatCount(item.praiseNum));
            commentHolder.commentnum.setText(CommonUtils.formatCount(item.commentNum));
            // images and bigImages must be non-null, or split throws. Splitting an empty string on
            // ";" yields one empty element, not zero, so the emptiness test on images is what
            // hides the grid. For example, "a.jpg;b.jpg" gives two paths and a three-column grid,
            // while a single path gives one column.
            String[] smallPath_array = item.images.split(";");
            String[] bigPath_array = item.bigImages.split(";");
            if (smallPath_array.length == 0 || TextUtils.isEmpty(item.images)) {
                commentHolder.gridView.setVisibility(View.GONE);
            } else {
                commentHolder.gridView.setVisibility(View.VISIBLE);
                if (smallPath_array.length == 1) {
                    commentHolder.gridView.setNumColumns(1);
                } else {
                    commentHolder.gridView.setNumColumns(3);
                }
                // A new CommentsImageAdapter is built on each bind, with both path arrays in split
                // order.
                CommentsImageAdapter adapter = new CommentsImageAdapter(context, smallPath_array, bigPath_array, commentHolder.gridView);
                commentHolder.gridView.setAdapter(adapter);
            }
            // The share uses the item's circle title as the share title and its content as the
            // text.
            commentHolder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = comments.get(position).circleTitle;
                    String content = comments.get(position).content;
                    String msgid = comments.get(position).themeId;
                    shareTopic(title, content, msgid);
                }
            });
            // The like icon follows the flag stored under the bare themeId key, which praiseTopic
            // writes after a successful request.
            if (prefs.getString(comments.get(position).themeId, "").equals("true")) {
                commentHolder.zanImage.setBackgroundResource(R.drawable.zaned);
            } else {
                commentHolder.zanImage.setBackgroundResource(R.drawable.zan);
            }
            commentHolder.zanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The anonymous id is reused or created before any request, and it is
                    // committed so later likes from this device send the same id.
                    anonymousId = prefs.getString("user_anonymityid", "");

                    if (TextUtils.isEmpty(anonymousId)) {
                        long id = CommonUtils.createAnonymousId();
                        anonymousId = String.valueOf(id);

                        prefsEditor.putString("user_anonymityid", anonymousId);
                        prefsEditor.commit();
                    }

                    // The like area stays unclickable until praiseTopic's callback turns it back
                    // on, so a quick second tap cannot send a duplicate request.
                    v.setClickable(false);
                    // The stored flag picks the action: a topic already marked liked sends the
                    // unlike status, and any other topic sends like.
                    if (prefs.getString(comments.get(position).themeId, "").equals("true")) {
                        praiseTopic(String.valueOf(item.themeId), "4", v, position);// 0点赞4取消点赞
                    } else {
                        praiseTopic(String.valueOf(item.themeId), "0", v, position);// 0点赞4取消点赞
                    }
                }
            });
            // Tapping the avatar opens that item's author page and logs an analytics event.
            commentHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserCenterActivity.class);
                    intent.putExtra("userid", comments.get(position).userId);
                    context.startActivity(intent);
                    MobclickAgent.onEvent(context, "theme_userimage_click");
                }
            });
            // Delete is offered only when the stored openId is non-empty and equals this list's
            // userId, so either every card in the list shows the button or none does.
            if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(userId) && openId.equals(userId)) {
                commentHolder.delete.setVisibility(View.VISIBLE);
            } else {
                commentHolder.delete.setVisibility(View.GONE);
            }
            commentHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap creates a new dialog and replaces deleteDialog. Making it
                    // non-cancelable means only its buttons close it.
                    deleteDialog = new ConfirmDialog(context,
                            "确定要删除话题吗？", "确定", "取消");
                    deleteDialog.show();
                    deleteDialog.setCallback(new ConfirmDialog.ConfirmDialogCallback() {

                        @Override
                        public void onCancel() {
                            deleteDialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            // Confirm leaves the dialog open; deleteTopic dismisses it once the
                            // server answers or the request fails.
                            deleteTopic(item.themeId, position);
                        }
                    });
                    deleteDialog.setCancelable(false);
                }
            });
            // The circle link listener is attached only in listType "1", matching the case where
            // the link can be visible.
            if ("1".equals(listType)) {
                commentHolder.from_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentItem temp = comments.get(position);
                        Intent intent = new Intent(context, CircleActivity.class);
                        intent.putExtra("id", temp.circleId);
                        intent.putExtra("circletitle", temp.circleTitle);
                        // The circle screen opens only when circleId is set, but the analytics
                        // event is logged either way.
                        if (!TextUtils.isEmpty(temp.circleId)) {
                            context.startActivity(intent);
                        }
                        MobclickAgent.onEvent(context, "theme_jump_buluo_click");
                    }
                });
            }
            // Opens the reply screen for this topic, passing its id, its author and a fixed card
            // name.
            commentHolder.comment_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ThemeReplyActivity.class);
                    intent.putExtra("themeid", comments.get(position).themeId);
                    intent.putExtra("themeUserId", comments.get(position).userId);
                    intent.putExtra("cardname", "话题");
                    context.startActivity(intent);
                }
            });

        }else if(holder instanceof AdHolder){
            final AdHolder adHolder = (AdHolder) holder;
            final CommentItem item = comments.get(position);
            ImageLoader.loadAvatar(context, item.avatar, adHolder.ad_avatar);
            adHolder.ad_name.setText(item.circleTitle);
            adHolder.ad_title.setText(item.content);
            ImageLoader.loadImage(context, item.images, adHolder.ad_img);
            // Empty score text becomes 0. Any other text must parse as an integer, or binding
            // throws NumberFormatException.
            ScoreAdapter adapter = new ScoreAdapter(context,5,item.score.equals("")?0:Integer.parseInt(item.score));
            adHolder.starGridView.setAdapter(adapter);
            // onExposured is called on every bind of this row, not only the first.
            item.ad.onExposured(adHolder.ad_view);
            adHolder.ad_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.ad.onClicked(v);
                }
            });
        }else if(holder instanceof TopHolder){
            TopHolder topHolder = (TopHolder)holder;
            // Uses the same viewed-flag dimming as the full card's title.
            if (prefs.getString("isLook" + comments.get(position).themeId, "").equals("true")) {
                topHolder.textView.setTextColor(context.getResources().getColor(R.color.second_page_textcolor12));
            } else {
                topHolder.textView.setTextColor(context.getResources().getColor(R.color.second_page_textcolor));
            }
            topHolder.textView.setText(comments.get(position).title);
            topHolder.top.setBackgroundResource(R.drawable.circle_zhiding);
            // Pinned and notice rows open the same reply screen, with the same extras, as a full
            // card's comment area.
            topHolder.top_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ThemeReplyActivity.class);
                    intent.putExtra("themeid", comments.get(position).themeId);
                    intent.putExtra("themeUserId", comments.get(position).userId);
                    intent.putExtra("cardname", "话题");
                    context.startActivity(intent);
                }
            });
        }else if(holder instanceof GonggaoHolder){
            GonggaoHolder gonggaoHolder = (GonggaoHolder) holder;
            if (prefs.getString("isLook" + comments.get(position).themeId, "").equals("true")) {
                gonggaoHolder.textView.setTextColor(context.getResources().getColor(R.color.second_page_textcolor12));
            } else {
                gonggaoHolder.textView.setTextColor(context.getResources().getColor(R.color.second_page_textcolor));
            }
            gonggaoHolder.textView.setText(comments.get(position).title);
            gonggaoHolder.gonggao_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ThemeReplyActivity.class);
                    intent.putExtra("themeid", comments.get(position).themeId);
                    intent.putExtra("themeUserId", comments.get(position).userId);
                    intent.putExtra("cardname", "话题");
                    context.startActivity(intent);
                }
            });
        }
        // Runs for every row kind, so an ad or notice in the last position also triggers loading
        // more.
        checkLoadMore(position);
    }

    private void checkLoadMore(int position) {
        // Fires each time the last position binds, including rebinds after notifyDataSetChanged.
        // With 20 items, every bind of position 19 calls the listener again, so the listener must
        // tolerate repeated calls. When no listener is set, nothing happens.
        if (lastItemListener != null && position == comments.size() - 1) {
            lastItemListener.onLastItemReached();
        }
    }

    private void deleteTopic(final String msgid, final int position) {
        RequestParams params = new RequestParams();
        // nwTime is seconds since the epoch; the same value goes into the sign input, so the
        // nwtime and sign parameters agree.
        long nwTime = System.currentTimeMillis() / 1000;
        params.put("nwtime", "" + nwTime);
        params.put("sign", SignUtils.sign("lteekcuh" + nwTime));
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", context.getPackageName());
        params.put("wk", CommonUtils.isWk(context) ? "" + 378 : 478 + "");
        params.put("network", CommonUtils.getNetworkType(context));
        params.put("ime", CommonUtils.getImei(context));
        // The list owner's userId is sent, not openId; the delete button appears only when the two
        // are equal.
        params.put("userid", userId);
        params.put("themeid", msgid);
        HttpClient httpClient = new HttpClient();
        httpClient.post(context, "http://api.example/tribe-web/member/moveTopic.do", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(String arg0) {
                super.onSuccess(arg0);
                String isshow = "";
                String showcontent = "";
                try {
                    JSONObject obj = new JSONObject(arg0);
                    String code = JsonUtils.getString(obj, "reCode", "");
                    // getJSONArray throws when data is missing, which moves the flow to the catch
                    // branch with the error toast even if reCode was "0".
                    JSONArray arr1 = obj.getJSONArray("data");
                    // Only the last object in data survives the loop, so its isshow and
                    // showcontent decide the toast. An empty array leaves both empty, and the
                    // plain success message shows.
                    for (int i = 0; i < arr1.length(); i++) {
                        JSONObject obj1 = arr1.getJSONObject(i);

                        isshow = JsonUtils.getString(obj1, "isshow", "");
                        showcontent = JsonUtils.getString(obj1, "showcontent", "");
                    }
                    // Only reCode "0" removes the entry; any other code just closes the dialog
                    // with no message.
                    if (code.equals("0")) {
                        if (isshow.equals("true")) {
                            ToastUtils.show("删除话题成功, " +
                                    "积分" + showcontent);
                        } else {
                            ToastUtils.show("删除话题成功");
                        }
                        // Removes the entry from the shared list, redraws all rows and broadcasts
                        // the delete action; when the list is left empty, a second broadcast
                        // reports that.
                        comments.remove(position);
                        notifyDataSetChanged();
                        context.sendBroadcast(new Intent("com.evrovex.hmsq.deletetheme.action"));
                        if (comments.size() == 0) {
                            context.sendBroadcast(new Intent("com.evrovex.hmsq.empty.action"));
                        }
                    }
                    deleteDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("删除话题异常");
                    deleteDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Throwable arg0, String arg1) {
                super.onFailure(arg0, arg1);
                ToastUtils.show("删除话题异常");
                deleteDialog.dismiss();
            }
        });
    }

    public void shareTopic(String title, String content, String msgId) {
        // context must be an Activity because it is cast for ShareUtils. A space is appended to
        // the content before sharing. The share URL is built from the topic id and the current
        // time in seconds.
        content = content + " ";
        long time = System.currentTimeMillis();
        String nwtime = (time / 1000) + "";
        String umengShareUrl = CommonUtils.getShareUrl(msgId, nwtime);
        UMImage image = new UMImage(context, R.drawable.hmsq_icon);
        // ShareUtils calls back with a platform, and that callback starts the server report for
        // this topic.
        ShareUtils.share((Activity) context, title, content, umengShareUrl, image,
                platform -> recordShare(msgId, platform));
    }

    private void recordShare(String msgId, SHARE_MEDIA platform) {
        // Resetting retryCount gives each share its own retry budget; the platform value is not
        // sent to the server.
        retryCount = 0;
        reportShare(msgId);
    }

    private void reportShare(final String msgid) {
        RequestParams params = new RequestParams();
        params.put("msgid", msgid);
        // The user id sent is openId, which is empty when no openid was stored at construction.
        params.put("userid", openId);
        params.put("ruleid", "50");
        long nwTime = System.currentTimeMillis() / 1000;
        params.put("nwtime", "" + nwTime);
        params.put("sign", SignUtils.sign("lteekcuh" + nwTime));
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", context.getPackageName());
        params.put("wk", CommonUtils.isWk(context) ? "" + 378 : 478 + "");
        params.put("network", CommonUtils.getNetworkType(context));
        params.put("ime", CommonUtils.getImei(context));
        HttpClient httpClient = new HttpClient();
        httpClient.post(context, "http://api.example/tribe-web/topic/shareTopic.do",
                params, new JsonResponseHandler() {
                    @Override
                    public void onSuccess(String arg0) {
                        super.onSuccess(arg0);
                        String isshow = "";
                        String showcontent = "";
                        try {
                            JSONObject obj = new JSONObject(arg0);
                            String code = JsonUtils.getString(obj, "reCode", "");
                            JSONArray arr1 = obj.getJSONArray("data");
                            for (int i = 0; i < arr1.length(); i++) {
                                JSONObject obj1 = arr1.getJSONObject(i);

                                isshow = JsonUtils.getString(obj1, "isshow", "");
                                showcontent = JsonUtils.getString(obj1, "showcontent", "");
                            }
                            // A success toast appears only for reCode "0", and it shows points
                            // text when the last data entry has isshow "true". Parse errors are
                            // only logged.
                            if (code.equals("0")) {
                                if (isshow.equals("true")) {
                                    ToastUtils.show("分享成功，积分" + showcontent);
                                } else {
                                    ToastUtils.show("分享成功");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Throwable arg0) {
                        super.onFailure(arg0);
                        // Retries after 300 ms while retryCount is at most 3. Failures one to
                        // three each schedule another try and the fourth stops, so a share sends
                        // at most four requests.
                        retryCount++;
                        if (retryCount <= 3) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    reportShare(msgid);
                                }
                            }, 300);
                        }
                    }
                });

    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    // 评论点赞(0点赞4取消点赞)
    private void praiseTopic(String msgid, final String status, final View v,
                             final int position) {
        // If signing throws, sign stays empty and the request is still sent without a valid
        // signature value.
        String sign = "";
        String nwTime = (System.currentTimeMillis() / 1000) + "";
        try {
            sign = SignUtils.sign("lteekcuh" +nwTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams();
        params.put("nwtime", nwTime);
        params.put("sign", sign);
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", context.getPackageName());
        params.put("wk", CommonUtils.isWk(context) ? "" + 378 : 478 + "");
        params.put("network", CommonUtils.getNetworkType(context));
        params.put("os", "android");
        params.put("ime", CommonUtils.getImei(context));

        params.put("themeid", msgid);
        // A logged-in user likes as openId; otherwise anonymousId is sent, which the click handler
        // sets before calling this.
        if (!TextUtils.isEmpty(openId)) {
            params.put("userid", openId);
        } else {
            params.put("userid", anonymousId);
        }

        params.put("status", status);

        new HttpClient().post(context, "http://api.example/tribe-web/topic/praiseTopic.do",
                params, new JsonResponseHandler() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = JsonUtils.getString(object, "reCode", "");
                            // On reCode "0", the count is updated both in the list and in the
                            // views found inside v, which is the like area. The new flag is stored
                            // under the themeId so later binds show the same icon. Example:
                            // praiseNum 9 with status "0" becomes 10, and the flag becomes "true".
                            if (code.equals("0")) {
                                if (status.equals("0")) {
                                    comments.get(position).praiseNum++;
                                    ((TextView) v
                                            .findViewById(R.id.video_comment_zan_num))
                                            .setText(CommonUtils.formatCount(comments.get(position).praiseNum));
                                    v.findViewById(R.id.video_comment_zan_image).setBackgroundResource(R.drawable.zaned);

                                    prefsEditor.putString(msgid, "true");
                                    prefsEditor.commit();
                                } else if (status.equals("4")) {
                                    comments.get(position).praiseNum--;
                                    ((TextView) v
                                            .findViewById(R.id.video_comment_zan_num))
                                            .setText(CommonUtils.formatCount(comments.get(position).praiseNum));
                                    v.findViewById(R.id.video_comment_zan_image).setBackgroundResource(R.drawable.zan);

                                    prefsEditor.putString(msgid, "false");
                                    prefsEditor.commit();
                                }
                            } else {
                                // Any other code shows a failure toast and leaves the count, icon
                                // and stored flag unchanged.
                                ToastUtils.show("点赞失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // finally re-enables the like area on every success-callback path,
                            // including parse errors; onFailure does the same for transport
                            // errors.
                            v.setClickable(true);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        v.setClickable(true);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePraiseState(PraiseEvent2 event) {
        for (CommentItem i : comments) {
            if (i.themeId.equals(event.themeId)) {
                i.praiseState = event.praiseState;
                i.praiseNum = event.praiseNum;
                i.commentNum = event.commentNum;
                notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePraiseState(CommentStateEvent event) {
        for (CommentItem i : comments) {
            if (i.themeId.equals(event.themeId)) {
                i.commentState = event.state;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Optional; while it is null, checkLoadMore does nothing.
     */
    public void setLastItemListener(OnLastItemListener lastItemListener) {
        this.lastItemListener = lastItemListener;
    }

    /**
     * Must be called by the owner when the list goes away; until then EventBus keeps this adapter
     * registered and keeps delivering events to it.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

}
