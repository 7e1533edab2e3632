/*
 * Shows a paged list of the users returned by getFansList for the user id passed in the Intent,
 * with pull-to-refresh and load-more. Each request runs on the io scheduler and is delivered on
 * the main thread. Results are appended to the shared fans list, which FansAdapter renders. On the
 * logged-in user's own list, each row has a follow button that calls changeFollow, updates that
 * row and posts a FollowEvent. changeFollowState receives FollowEvents, including the ones this
 * screen posts, and rewrites the matching rows.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.FollowEvent;
import com.evrovex.hmq.entity.CommonResponse;
import com.evrovex.hmq.entity.FansEntity;
import com.evrovex.hmq.api.ApiClient;
import com.evrovex.hmq.util.CollectionUtil;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.DividerItemDecoration;
import com.evrovex.hmq.widget.LevelDrawable;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFansActivity extends SwipeBackActivity{

	XRecyclerView recyclerView;
	private FansAdapter adapter;
	/**
	 * Backing list for FansAdapter. It is shared by showFans, changeFollowState and toggleFollow,
	 * and the adapter reads it directly.
	 */
	private List<FansEntity.DataBean> fans;
	private Context context;
	private SharedPreferences prefs;
	private ImageView backView;
	/**
	 * One-based page index. It is raised before a load-more request and lowered again when that
	 * request fails.
	 */
	private int page = 1;
	/**
	 * Also the end-of-data threshold: a page shorter than this disables load-more.
	 */
	private int pageSize = 15;
	private String userId;//当前查看的用户
	private String currentUserId;//当前登录的用户
	private ImageView addTopicView;
	private TextView noFansView;
	private LinearLayout emptyLayout;
	/**
	 * Overwritten by every toggleFollow call. Each response reads its own captured copy,
	 * requestUnfollow, instead of this field.
	 */
	private boolean unfollowMode;//是否是取消关注模式
	/**
	 * Holds only the most recent load; earlier subscriptions are replaced without being kept.
	 */
	private Subscription fansSubscription;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_fans);
		initViews();
		initLoadingListener();
		// initViews must run first, because it creates fans and the adapter, reads userId and
		// registers for events before the first page is requested.
		loadFans();
	}

	/**
	 * 初始化监听
	 */
	private void initLoadingListener() {
		recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// Resetting to page 1 makes showFans clear the old rows when the new page arrives.
				page = 1;
				loadFans();
			}

			@Override
			public void onLoadMore() {
				// If page 3 fails, onError or a non-zero reCode lowers it back to 2, so the next
				// load-more asks for page 3 again.
				page++;
				loadFans();
			}
		});
	}

	/**
	 * 改变和当前用户关注和粉丝关系
	 *
	 * @param event 关注和粉丝关系事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void changeFollowState(FollowEvent event) {
		// Every row whose userid matches is updated: followType 2 or 3 sets type 3, followType 4
		// sets type 1, and any other followType leaves the row unchanged.
		for(int i = 0; i < fans.size(); i++) {
			if (fans.get(i).userid.equals(event.getUserId())) {
				if (event.getFollowType() == 2) {
					fans.get(i).type = 3;
				} else if(event.getFollowType() == 4) {
					fans.get(i).type = 1;
				}  else if(event.getFollowType() == 3) {
					fans.get(i).type = 3;
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	private void initViews() {
		context = this;
		prefs = PrefsUtils.getPrefs(context);
		// The list is treated as the viewer's own when this Intent id equals the stored
		// "user_openid", which defaults to empty.
		userId = getIntent().getStringExtra("userId");
		currentUserId = prefs.getString("user_openid", "");
		recyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_ll);
		addTopicView = (ImageView) findViewById(R.id.add_topic);
		noFansView = (TextView) findViewById(R.id.no_fans);

		addTopicView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the home screen on its community tab and closes this one.
				startActivity(new Intent(MyFansActivity.this, HomeTabActivity.class));
				HomeTabActivity.switchToCommunityTab();
				finish();
			}
		});
		adapter = new FansAdapter();
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setPullRefreshEnabled(true);
		Drawable drawable = context.getResources().getDrawable(R.drawable.circle_divider_bg);
		recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayout.VERTICAL, drawable));
		fans = new ArrayList<>();

		backView = (ImageView) findViewById(R.id.back);
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("粉丝");

		// Required for changeFollowState to receive events; the matching unregister is in
		// onDestroy.
		EventBus.getDefault().register(this);
	}

	private void loadFans() {
		// The callbacks touch views, so they are observed on the main thread while the network
		// call runs on io.
		fansSubscription = ApiClient.getInstance().getFansList(userId, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<FansEntity>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// Both indicators are stopped because the same callback serves refresh and
				// load-more.
				recyclerView.refreshComplete();
				recyclerView.loadMoreComplete();
				// The page is never lowered below 1, so a failed refresh leaves page at 1.
				if(page > 1) {
					page--;
				}
				ToastUtils.showToast("加载失败");
			}

			@Override
			public void onNext(FansEntity fansEntity) {
				showFansResponse(fansEntity);
			}

			public void showFansResponse(FansEntity response) {
				// The list is only touched when reCode is "0". Other codes leave the rows as
				// they are.
				recyclerView.refreshComplete();
				recyclerView.loadMoreComplete();
				if("0".equals(response.reCode)){
					showFans(response.data);
				}else {
					if(page > 1) {
						page--;
					}
					ToastUtils.showToast("加载失败");
				}
			}
		});
	}

	/**
	 * Old rows are cleared only inside the non-empty branch, and only for page 1. Example: a 9-row
	 * page with pageSize 15 is appended and load-more is switched off; a full 15-row page keeps it
	 * on.
	 */
	private void showFans(List<FansEntity.DataBean> list) {
		if(CollectionUtil.isNotEmpty(list)) {
			if(page == 1) {
				fans.clear();
			}
			fans.addAll(list);
			adapter.notifyDataSetChanged();
			if(list.size() < pageSize){
				recyclerView.setLoadingMoreEnabled(false);
			}else{
				recyclerView.setLoadingMoreEnabled(true);
			}
		}else {
			recyclerView.setLoadingMoreEnabled(false);
			// The empty state appears only when no rows were ever loaded. An empty later page just
			// ends load-more.
			if(CollectionUtil.isEmpty(fans)) {
				// On the viewer's own list the add-topic button stays visible. For another user it
				// is hidden and the no-fans text is shown instead.
				if(userId.equals(currentUserId)) {
					emptyLayout.setVisibility(View.VISIBLE);
					recyclerView.setVisibility(View.GONE);
				}else {
					emptyLayout.setVisibility(View.VISIBLE);
					addTopicView.setVisibility(View.GONE);
					noFansView.setVisibility(View.VISIBLE);
					recyclerView.setVisibility(View.GONE);
				}
			}

		}
	}

	/**
	 * 关注或取消
	 *
	 * @param followedUserId 被关注者 ID
	 * @param type 关注类型
	 * @param followTextView 关注 TextView
	 * @param position 第几个 item
	 */
	private void toggleFollow(final String followedUserId, int type, final View followTextView, final int position) {
		// Only type 3 counts as an unfollow. The adapter shows the button only for types 1 and 3.
		if(type == 1) {
			unfollowMode = false;
		}else if(type == 3) {
			unfollowMode = true;
		}else {
			unfollowMode = false;
		}
		// This final copy ties each response to the mode in force when its request was sent.
		final boolean requestUnfollow = unfollowMode;
		// Tapping one's own row sends no request.
		if (currentUserId.equals(followedUserId)){
			ToastUtils.showToast("不能关注自己哦");
		}else {
			final TextView followTextView1 = (TextView)followTextView;
			// The request type is 0 for row type 1 and 4 otherwise; for example, row type 3 sends
			// 4. finalType picks the failure message.
			type = type == 1 ? 0 : 4;
			final int finalType = type;
			ApiClient.getInstance().changeFollow(currentUserId, followedUserId, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonResponse>() {
				@Override
				public void onCompleted() {

				}

				@Override
				public void onError(Throwable e) {
					if(finalType == 0) {
						ToastUtils.showToast("关注失败");
					}else {
						ToastUtils.showToast("取消关注失败");
					}
				}

				@Override
				public void onNext(CommonResponse commonResponse) {
					handleFollowResponse(commonResponse);
				}
				public void handleFollowResponse(CommonResponse response) {
					// The tapped TextView is restyled directly, and fans is updated too, so a
					// later rebind shows the same state.
					if (response.reCode.equals("0")) {
						if(!requestUnfollow) {
							ToastUtils.showToast("关注成功");
							followTextView1.setText("互相关注");
							followTextView1.setTextColor(Color.rgb(159, 158, 158));
							followTextView1.setBackgroundResource(R.drawable.guanzhu_together_bg);
							fans.get(position).type = 3;
							unfollowMode = false;
							// This activity is registered itself, so this event also reaches
							// changeFollowState, which sets type 3 again and redraws. The type-1
							// event posted below matches no branch there.
							EventBus.getDefault().post(new FollowEvent(3, followedUserId, true));
						}else {
							ToastUtils.showToast("取消关注成功");
							followTextView1.setText("+关注");
							followTextView1.setTextColor(Color.rgb(255, 144, 0));
							followTextView1.setBackgroundResource(R.drawable.guanzhu_yellow_bg);
							fans.get(position).type = 1;
							unfollowMode = true;
							EventBus.getDefault().post(new FollowEvent(1, followedUserId, true));
						}
					}else {
						if(finalType == 0) {
							ToastUtils.showToast("关注失败");
						}else {
							ToastUtils.showToast("取消关注失败");
						}
					}
				}
			});
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the list load is cancelled; follow requests are not tracked.
		if (fansSubscription != null) {
			fansSubscription.unsubscribe();
		}
		EventBus.getDefault().unregister(this);
	}

	class FansAdapter extends RecyclerView.Adapter<FansAdapter.FansViewHolder>{

		@Override
		public FansViewHolder onCreateViewHolder(ViewGroup parent, int viewTypes) {
			// Inflated without a parent, so the row is not attached here.
			View layout = LayoutInflater.from(context).inflate(R.layout.recycler_item,null);
			FansViewHolder holder = new FansViewHolder(layout);
			return holder;
		}

		@Override
		public void onBindViewHolder(FansViewHolder holder,final int position) {
			ImageLoader.loadHeadImage(context, fans.get(position).userimg, holder.userHead);
			String sign = fans.get(position).usersign;
			if (TextUtils.isEmpty(sign)){
				sign = context.getResources().getString(R.string.no_sign);
			}
			holder.userInfo.setText(sign);
			holder.userName.setText(fans.get(position).username);
			Resources mResources =  context.getResources();
			LevelDrawable levelDrawable = null;
			// Matching is case-insensitive from "Lv1" to "Lv6". Any other level leaves
			// levelDrawable null, which clears the badge background.
			if ("Lv1".equalsIgnoreCase(fans.get(position).level)) {
				levelDrawable = new LevelDrawable(mResources, R.drawable.level1, Color.WHITE);
			} else if ("Lv2".equalsIgnoreCase(fans.get(position).level)) {
				levelDrawable = new LevelDrawable(mResources, R.drawable.level2, Color.WHITE);
			} else if ("Lv3".equalsIgnoreCase(fans.get(position).level)) {
				levelDrawable = new LevelDrawable(mResources, R.drawable.level3, Color.WHITE);
			} else if ("Lv4".equalsIgnoreCase(fans.get(position).level)) {
				levelDrawable = new LevelDrawable(mResources, R.drawable.level4, Color.WHITE);
			} else if ("Lv5".equalsIgnoreCase(fans.get(position).level)) {
				levelDrawable = new LevelDrawable(mResources, R.drawable.level5, Color.WHITE);
			} else if ("Lv6".equalsIgnoreCase(fans.get(position).level)) {
				levelDrawable = new LevelDrawable(mResources, R.drawable.level6, Color.WHITE);
			}
			holder.honourIcon.setBackground(levelDrawable);//设置等级icon
			// Visibility is set in every branch because recycled holders keep the previous row's
			// state. The button appears only on the viewer's own list and only for types 1 and 3.
			if(fans.get(position).type == 1) {//未关注
				if(!userId.equals(currentUserId)) {
					holder.followButton.setVisibility(View.GONE);
				}else {
					holder.followButton.setText("+关注");
					holder.followButton.setTextColor(Color.rgb(255, 144, 0));
					holder.followButton.setBackgroundResource(R.drawable.guanzhu_yellow_bg);
					holder.followButton.setVisibility(View.VISIBLE);
				}

			} else if(fans.get(position).type == 3) {
				if(!userId.equals(currentUserId)) {
					holder.followButton.setVisibility(View.GONE);
				}else {
					holder.followButton.setText("互相关注");
					holder.followButton.setTextColor(Color.rgb(159, 158, 158));
					holder.followButton.setBackgroundResource(R.drawable.guanzhu_together_bg);
					holder.followButton.setVisibility(View.VISIBLE);
				}
			} else {
				holder.followButton.setVisibility(View.GONE);
			}
			// The position is captured at bind time, but the type is read when the button is
			// clicked, so changes made after binding are used.
			holder.followButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					toggleFollow(fans.get(position).userid, fans.get(position).type, v, position);
				}
			});
			holder.rootLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, UserCenterActivity.class);
					intent.putExtra("userid", fans.get(position).userid);
					// Tells the profile screen whether this row came from the viewer's own list.
					intent.putExtra("isMyFans", userId.equals(currentUserId) ? true : false);
					context.startActivity(intent);
				}
			});
		}

		@Override
		public int getItemCount() {
			return fans.size();
		}

		class FansViewHolder extends RecyclerView.ViewHolder{

			private RelativeLayout rootLayout;
			private ImageView userHead;
			private TextView userName;
			private TextView userInfo;
			private TextView followButton;
			private ImageView honourIcon;

			public FansViewHolder(View itemView) {
				super(itemView);
				// Each view is looked up once per holder and reused across binds.
				rootLayout = (RelativeLayout) itemView.findViewById(R.id.root_layout);
				userHead = (ImageView) itemView.findViewById(R.id.user_head);
				userName = (TextView) itemView.findViewById(R.id.userName);
				userInfo = (TextView) itemView.findViewById(R.id.userInfo);
				followButton = (TextView) itemView.findViewById(R.id.follow);
				honourIcon = (ImageView) itemView.findViewById(R.id.user_honour);
			}
		}

	}

}
