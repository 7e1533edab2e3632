/*
 * Shows a paged, pull-to-refresh list of the users that a given user follows. Pages come from
 * ApiClient.getFollowList and are merged into the follows list, which the inner adapter reads. The
 * page field decides which page is requested and whether showFans replaces or appends. When the
 * viewed user is the signed-in one (userId equals the stored user_openid), each row's button opens
 * a confirm dialog. Confirming calls updateFollow, then restyles the button, updates follows and
 * may post a FollowEvent. Incoming FollowEvents drop matching users from the list.
 */
package com.evrovex.hmq.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.FollowEvent;
import com.evrovex.hmq.api.ApiClient;
import com.evrovex.hmq.entity.CommonResponse;
import com.evrovex.hmq.entity.FansEntity;
import com.evrovex.hmq.util.CollectionUtil;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.ConfirmDialog;
import com.evrovex.hmq.widget.DividerItemDecoration;
import com.evrovex.hmq.widget.LevelDrawable;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFollowActivity extends SwipeBackActivity {

    /**
     * Set to this activity in initViews; used for inflation, resources, dialogs and starting
     * activities.
     */
    private Context context;
    private ImageView backButton;
    XRecyclerView recyclerView;

    /**
     * One-based page number of the last request. Refresh resets it to 1, load-more raises it
     * before the request, and onError rolls it back.
     */
    private int page = 1;
    /**
     * Page length sent to the server; a shorter page tells showFans there is nothing more to load.
     */
    private int pageSize = 15;
    /**
     * Backing list for MyFollowAdapter; created in initViews, so initViews must run before any
     * load result or event arrives.
     */
    private List<FansEntity.DataBean> follows;
    private MyFollowAdapter adapter;
    private ConfirmDialog confirmDialog;
    private LinearLayout emptyLayout;
    private TextView noFansText;
    /**
     * userId is the list owner passed in the "userId" extra; userOpenId is the signed-in user from
     * preferences. Equality of the two switches on owner mode: the follow buttons and the event
     * handling.
     */
    private String userId;
    private String userOpenId;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);

        // Order matters: initViews creates the adapter and follows, initListeners needs
        // recyclerView, and loadFans's callbacks use both.
        initViews();
        initListeners();
        loadFans();

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initListeners() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes showFans clear follows before adding, so a refresh replaces
                // the list instead of appending.
                page = 1;
                loadFans();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; onError lowers it again so a failed page is asked for
                // again next time.
                page++;
                loadFans();
            }
        });
    }

    /**
     * Delivered on the main thread, like the network callbacks, so follows and the adapter are
     * only touched from the UI thread. Only acts in owner mode. Each entry whose userid matches
     * the event is removed for types 1 to 4. The type written just before removal only changes the
     * removed object. For example, type 4 for "u9" drops u9's row. Any other type leaves the list
     * as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFollowState(final FollowEvent event) {
        if (userId.equals(userOpenId)) {
            for (int i = 0; i < follows.size(); i++) {
                if (follows.get(i).userid.equals(event.getUserId())) {
                    if (event.getType() == 2) {
                        follows.remove(i);
                    } else if (event.getType() == 4) {
                        follows.get(i).type = 4;
                        follows.remove(i);
                    } else if (event.getType() == 3) {
                        follows.get(i).type = 3;
                        follows.remove(i);
                    } else if (event.getType() == 1) {
                        follows.get(i).type = 1;
                        follows.remove(i);
                    }
                }
            }
            // Notifies the whole data set whether or not any entry matched.
            adapter.notifyDataSetChanged();
        }
    }

    private void initViews() {
        context = this;
        prefs = PrefsUtils.getPreferences(context);
        // Falls back to "", so with no stored id owner mode applies only if userId is also "".
        userOpenId = prefs.getString("user_openid", "");
        userId = this.getIntent().getStringExtra("userId");

        emptyLayout = (LinearLayout) findViewById(R.id.empty_ll);
        noFansText = (TextView) findViewById(R.id.no_fans);
        recyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        adapter = new MyFollowAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh is always on; showFans decides per page whether load-more stays enabled.
        recyclerView.setPullRefreshEnabled(true);
        Drawable drawable = context.getResources().getDrawable(R.drawable.circle_divider_bg);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1, drawable));

        follows = new ArrayList<>();

        // 初始化标题栏
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(view -> onBackClicked(view));
        ((TextView) findViewById(R.id.title)).setText("关注");
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * 加载关注列表
     */
    private void loadFans() {
        // Fetches the page held in page for userId. The request runs on the io scheduler and
        // results arrive on the main thread, so the callbacks can update views directly.
        ApiClient.getInstance()
                .getFollowList(userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FansEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are ended because the failing request may have come from
                        // either a refresh or a load-more. For example, a load-more from page 2
                        // sets page to 3; if it fails, page goes back to 2 and the next load-more
                        // asks for 3 again. Page 1 is never lowered.
                        recyclerView.refreshComplete();
                        recyclerView.loadMoreComplete();
                        if (page > 1) {
                            page--;
                        }
                        ToastUtils.show("操作失败");
                    }

                    @Override
                    public void onNext(FansEntity entity) {
                        handleFansResult(entity);
                    }

                    public void handleFansResult(FansEntity entity) {
                        // Only reCode "0" shows data. Other codes end the indicators and show a
                        // toast.
                        if ("0".equals(entity.reCode)) {
                            // On success only refreshComplete is called here; load-more is settled
                            // by showFans through setLoadingMoreEnabled.
                            recyclerView.refreshComplete();
                            List<FansEntity.DataBean> fans = entity.data;
                            showFans(fans);
                        } else {
                            recyclerView.refreshComplete();
                            recyclerView.loadMoreComplete();
                            ToastUtils.show("操作失败");
                        }
                    }
                });
    }

    /**
     * 显示关注
     *
     * @param fans follow list
     */
    private void showFans(List<FansEntity.DataBean> fans) {
        // A non-empty page replaces follows when page is 1 and is appended otherwise. A full page
        // keeps load-more on and a short one turns it off. For example, page 2 returning 9 rows
        // (fewer than 15) appends them and disables load-more. An empty or null page disables
        // load-more and, on page 1, clears the list. If the list is then empty, the empty layout
        // is shown, with text chosen by owner mode.
        if (CollectionUtil.isNotEmpty(fans)) {
            if (page == 1) {
                follows.clear();
            }
            follows.addAll(fans);
            adapter.notifyDataSetChanged();
            if (fans.size() < pageSize) {
                recyclerView.setLoadingMoreEnabled(false);
            } else {
                recyclerView.setLoadingMoreEnabled(true);
            }
        } else {
            recyclerView.setLoadingMoreEnabled(false);
            if (page == 1) {
                follows.clear();
                adapter.notifyDataSetChanged();
            }
            if (CollectionUtil.isEmpty(follows)) {
                // The owner sees my_no_follow, anyone else no_follow; both branches swap the list
                // for the empty layout.
                if (userId.equals(userOpenId)) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    noFansText.setText(getResources().getText(R.string.my_no_follow));
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    noFansText.setText(getResources().getText(R.string.no_follow));
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Confirm runs followUser and leaves the dialog open: it is dismissed only on cancel or a
     * successful response. It is non-cancelable, so back or outside taps cannot close it
     * mid-request. The field is kept because the response callback dismisses it.
     */
    private void showUnfollowDialog(final String userOpenId, final int type, final View view, final int position) {
        confirmDialog = new ConfirmDialog(context, "确定要取消关注吗？", "确定", "取消");
        confirmDialog.show();
        confirmDialog.setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onConfirm() {
                followUser(userOpenId, type, view, position);
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCancelable(false);
    }

    private void followUser(final String userOpenId, final int type, final View view, final int position) {
        // Maps the row's current type to the action sent to the server. Types 2 and 3 send 4, and
        // type 1 sends 0. Any other type keeps the initial 0.
        int action = 0;
        if (type == 2) {
            action = 4;
        } else if (type == 1) {
            action = 0;
        } else if (type == 3) {
            action = 4;
        }

        // Compares the target with the signed-in id and stops with a toast instead of sending a
        // request about oneself.
        if (this.userOpenId.equals(userOpenId)) {
            ToastUtils.show("不能关注自己哦");
        } else {
            // The view is the clicked follow button, cast so the callback can restyle it in place.
            final TextView tv = (TextView) view;
            ApiClient.getInstance()
                    .updateFollow(userId, userOpenId, action)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CommonResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.show("操作失败");
                        }

                        @Override
                        public void onNext(CommonResponse commonResponse) {
                            handleFollowResult(commonResponse);
                        }

                        public void handleFollowResult(CommonResponse result) {
                            // Success dismisses the dialog and then branches on the type the row
                            // had when clicked. Types 2 and 3 restyle the button, remove the row
                            // at position and post a FollowEvent of 1 or 4 for the target. Type 1
                            // marks the entry as type 2, and any other type marks it as type 3.
                            if (result.reCode.equals("0")) {
                                confirmDialog.dismiss();
                                if (type == 2) {
                                    ToastUtils.show("取消关注成功");
                                    tv.setText("+关注");
                                    tv.setTextColor(Color.rgb(255, 144, 0));
                                    tv.setBackgroundResource(R.drawable.guanzhu_yellow_bg);
                                    // position was captured when the row was bound, so it indexes
                                    // follows as it was at that moment.
                                    follows.remove(position);
                                    adapter.notifyDataSetChanged();
                                    // This activity is registered too, so changeFollowState also
                                    // receives the event. By then this row is gone, so it matches
                                    // only if another entry has the same userid.
                                    EventBus.getDefault().post(new FollowEvent(1, userOpenId));
                                } else if (type == 1) {
                                    ToastUtils.show("关注成功");
                                    tv.setText("已关注");
                                    tv.setTextColor(Color.rgb(159, 158, 158));
                                    tv.setBackgroundResource(R.drawable.guanzhu_together_bg);
                                    // Only the entry's type changes, with no notify, because the
                                    // button was restyled directly above; a later rebind shows
                                    // type 2 the same way.
                                    follows.get(position).type = 2;
                                } else if (type == 3) {
                                    ToastUtils.show("取消关注成功");
                                    tv.setText("+关注");
                                    tv.setTextColor(Color.rgb(255, 144, 0));
                                    tv.setBackgroundResource(R.drawable.guanzhu_yellow_bg);
                                    follows.remove(position);
                                    adapter.notifyDataSetChanged();
                                    EventBus.getDefault().post(new FollowEvent(4, userOpenId));
                                } else {
                                    ToastUtils.show("相互关注成功");
                                    tv.setText("互相关注");
                                    tv.setTextColor(Color.rgb(159, 158, 158));
                                    tv.setBackgroundResource(R.drawable.guanzhu_together_bg);
                                    follows.get(position).type = 3;
                                }
                            } else {
                                ToastUtils.show("操作失败");
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding and calling into the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Renders follows from the enclosing activity with a single view type. Row clicks open the
     * user's page, and button clicks start the unfollow flow.
     */
    class MyFollowAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder myViewHolder, int position) {
            bindHolder((MyFollowViewHolder) myViewHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        public MyFollowViewHolder inflateHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the item layout's root layout params are not taken
            // from the RecyclerView.
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_item, null);
            return new MyFollowViewHolder(view);
        }

        public void bindHolder(MyFollowViewHolder holder, final int position) {
            ImageLoader.loadAvatar(context, follows.get(position).userimg, holder.userHead);
            String userInfo = follows.get(position).usersign;
            String info = "";
            // An empty or null signature falls back to the no_sign string.
            if (TextUtils.isEmpty(userInfo)) {
                info = context.getResources().getString(R.string.no_sign);
            } else {
                info = userInfo;
            }
            holder.userInfo.setText(info);
            holder.userName.setText(follows.get(position).username);
            Resources resources = context.getResources();
            LevelDrawable drawable = null;
            // Matches Lv1 to Lv6 ignoring case. Any other level leaves drawable null, and
            // setBackground(null) clears a badge left by a recycled holder.
            if (follows.get(position).level.equalsIgnoreCase("Lv1")) {
                drawable = new LevelDrawable(resources, R.drawable.level1, Color.WHITE);
            } else if (follows.get(position).level.equalsIgnoreCase("Lv2")) {
                drawable = new LevelDrawable(resources, R.drawable.level2, Color.WHITE);
            } else if (follows.get(position).level.equalsIgnoreCase("Lv3")) {
                drawable = new LevelDrawable(resources, R.drawable.level3, Color.WHITE);
            } else if (follows.get(position).level.equalsIgnoreCase("Lv4")) {
                drawable = new LevelDrawable(resources, R.drawable.level4, Color.WHITE);
            } else if (follows.get(position).level.equalsIgnoreCase("Lv5")) {
                drawable = new LevelDrawable(resources, R.drawable.level5, Color.WHITE);
            } else if (follows.get(position).level.equalsIgnoreCase("Lv6")) {
                drawable = new LevelDrawable(resources, R.drawable.level6, Color.WHITE);
            }
            holder.honourImage.setBackground(drawable);

            // The button is visible only in owner mode for type 2 (已关注) or type 3 (互相关注); every
            // other case hides it. Each branch sets visibility because holders are recycled.
            if (follows.get(position).type == 2) {
                if (!userId.equals(userOpenId)) {
                    holder.followButton.setVisibility(View.GONE);
                } else {
                    holder.followButton.setText("已关注");
                    holder.followButton.setTextColor(Color.rgb(159, 158, 158));
                    holder.followButton.setBackgroundResource(R.drawable.guanzhu_together_bg);
                    holder.followButton.setVisibility(View.VISIBLE);
                }
            } else if (follows.get(position).type == 3) {
                if (!userId.equals(userOpenId)) {
                    holder.followButton.setVisibility(View.GONE);
                } else {
                    holder.followButton.setText("互相关注");
                    holder.followButton.setTextColor(Color.rgb(159, 158, 158));
                    holder.followButton.setBackgroundResource(R.drawable.guanzhu_together_bg);
                    holder.followButton.setVisibility(View.VISIBLE);
                }
            } else {
                holder.followButton.setVisibility(View.GONE);
            }

            // Both lambdas capture the bind-time position, which is what the click handlers use to
            // index follows.
            holder.followButton.setOnClickListener(view -> onFollowClick(position, view));
            holder.rootLayout.setOnClickListener(view -> onUserClick(position, view));
        }

        /**
         * Passes the entry's userid and current type, which followUser uses to pick the action and
         * the response branch.
         */
        final void onFollowClick(final int position, final View view) {
            showUnfollowDialog(follows.get(position).userid, follows.get(position).type, view, position);
        }

        private void onUserClick(final int position, final View view) {
            // The target is passed in an extra keyed "userid", all lowercase, unlike the "userId"
            // extra this activity reads.
            Intent intent = new Intent(context, UserCenterActivity.class);
            intent.putExtra("userid", follows.get(position).userid);
            context.startActivity(intent);
        }

        @Override
        public int getItemCount() {
            return follows.size();
        }

        /**
         * Caches the row's views once per holder so binding does no findViewById lookups.
         */
        class MyFollowViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rootLayout;
            ImageView userHead;
            TextView userName;
            TextView userInfo;
            TextView followButton;
            ImageView honourImage;

            public MyFollowViewHolder(View view) {
                super(view);
                rootLayout = (RelativeLayout) view.findViewById(R.id.root_layout);
                userHead = (ImageView) view.findViewById(R.id.user_head);
                userName = (TextView) view.findViewById(R.id.userName);
                userInfo = (TextView) view.findViewById(R.id.userInfo);
                followButton = (TextView) view.findViewById(R.id.follow);
                honourImage = (ImageView) view.findViewById(R.id.user_honour);
            }
        }
    }
}
