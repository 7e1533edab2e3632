/*
 * Shows CommentEntity.DataBean comments in a ListView and lets the user like or unlike each one.
 * getView reuses a CommentHolder kept in the view tag and fills in text, avatar and level badges.
 * It reads the liked state from SharedPreferences, where each comment id maps to "true" or
 * "false". Tapping the like area resolves the user id (the logged-in openid, or an anonymous id
 * created and stored on first use), disables the area and calls praiseComment. That callback
 * updates the model's count, the row if it still shows that comment, and the stored flag, then
 * re-enables the area.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.network.http.client.HttpClient;
import com.network.http.client.JsonResponseHandler;
import com.network.http.client.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.UserCenterActivity;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.entity.CommentEntity;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.LevelDrawable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommentAdapter extends BaseAdapter {

	/**
	 * Replaced by the constructor's list, so zannum updates are written into the caller's objects.
	 */
	private List<CommentEntity.DataBean> comments = new ArrayList<>();
	private Context context;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	/**
	 * Filled by the like click handler just before praiseComment runs; praiseComment reads this
	 * field and userId rather than taking them as arguments.
	 */
	private String anonymityId;
	private String userId;

	public CommentAdapter(Context context, List<CommentEntity.DataBean> comments) {
		this.context = context;
		this.comments = comments;
		prefs = PrefsUtils.getPrefs(context);
		// An editor on the same preferences; it writes the per-comment like flags and the
		// anonymous id.
		editor = PrefsUtils.getPrefs(context).edit();
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		CommentHolder holder;
		// A new row is inflated only when there is no view to reuse; otherwise the holder comes
		// back from the tag set here.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.comment_item, parent, false);
			holder = new CommentHolder(view);
			view.setTag(holder);
		} else {
			holder = (CommentHolder) view.getTag();
		}

		final CommentEntity.DataBean comment = comments.get(position);
		holder.replyCount.setText(CommonUtils.formatCount(comment.plnum));
		holder.commentTime.setText(CommonUtils.formatTime(comment.addtime));
		holder.commentContent.setText(comment.content);
		holder.commentUserName.setText(comment.username);
		holder.commentZanCount.setText(CommonUtils.formatCount(comment.zannum));
		ImageLoader.displayImage(HMSQApplication.getAppContext(),comment.userimg,holder.commentAvatar);

		Resources res = context.getResources();
		// Levels match case-insensitively, so "lv3" counts as "Lv3". For any other value
		// statusDrawable stays null, which clears the level background, and the head badge is
		// cleared as well.
		LevelDrawable statusDrawable = null;
		if ("Lv1".equalsIgnoreCase(comment.level)) {
			holder.headLevel.setImageResource(R.drawable.circle_head_level1_bg);
			statusDrawable = new LevelDrawable(res,R.drawable.level1, Color.WHITE);
		} else if ("Lv2".equalsIgnoreCase(comment.level)) {
			holder.headLevel.setImageResource(R.drawable.circle_head_level2_bg);
			statusDrawable = new LevelDrawable(res,R.drawable.level2, Color.WHITE);
		} else if ("Lv3".equalsIgnoreCase(comment.level)) {
			holder.headLevel.setImageResource(R.drawable.circle_head_level3_bg);
			statusDrawable = new LevelDrawable(res,R.drawable.level3, Color.WHITE);
		} else if ("Lv4".equalsIgnoreCase(comment.level)) {
			holder.headLevel.setImageResource(R.drawable.circle_head_level4_bg);
			statusDrawable = new LevelDrawable(res,R.drawable.level4, Color.WHITE);
		} else if ("Lv5".equalsIgnoreCase(comment.level)) {
			holder.headLevel.setImageResource(R.drawable.circle_head_level5_bg);
			statusDrawable = new LevelDrawable(res,R.drawable.level5, Color.WHITE);
		} else if ("Lv6".equalsIgnoreCase(comment.level)) {
			holder.headLevel.setImageResource(R.drawable.circle_head_level6_bg);
			statusDrawable = new LevelDrawable(res,R.drawable.level6, Color.WHITE);
		} else {
			holder.headLevel.setImageDrawable(null);
		}

		holder.level.setBackground(statusDrawable);

		// The liked icon depends only on the locally stored flag for this comment id; a missing
		// flag or "false" shows the plain icon.
		holder.commentZanImage.setImageResource(
				"true".equals(prefs.getString(comments.get(position).commentid, "")) ?
						R.drawable.zaned : R.drawable.zan);
		// The tag holds the comment id that praiseComment's callback checks to see whether this
		// holder still shows the same comment.
		holder.commentZanLayout.setTag(comment.commentid);
		holder.commentZanLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				userId = prefs.getString("user_openid", "");
				anonymityId = prefs.getString("user_anonymityid", "");
				// The anonymous id is created once and committed, so later taps, and
				// praiseComment's fallback, reuse it.
				if (TextUtils.isEmpty(anonymityId)) {
					anonymityId = String.valueOf(CommonUtils.createAnonymousId());
					editor.putString("user_anonymityid", anonymityId);
					editor.commit();
				}
				// Stays unclickable until praiseComment's callback re-enables it (in its finally
				// block or in onError), so repeated taps can't send overlapping requests.
				v.setClickable(false);
				if (prefs.getString(comment.commentid, "").equals("true")) {
					// A stored "true" means the comment is already liked, so status "4" removes
					// the like; otherwise status "0" adds one.
					praiseComment(comment.commentid, "4", holder, position);
				} else {
					praiseComment(comment.commentid, "0", holder, position);
				}
			}
		});

		holder.commentAvatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, UserCenterActivity.class);
				intent.putExtra("userid", comment.userid);
				context.startActivity(intent);
			}
		});
		return view;
	}

	/**
	 * 点赞或取消赞评论
	 */
	private void praiseComment(final String commentId, final String status, final CommentHolder holder, final int position) {
		// If signing throws, sign stays empty and the request is still sent with it.
		String sign = "";
		String nwTime = String.valueOf(System.currentTimeMillis() / 1000);
		try {
			sign = SignUtils.sign("SIGN_SALT" + nwTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		params.put("nwtime", nwTime);
		params.put("sign", sign);
		params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
		params.put("channel", CommonUtils.getChannel());
		params.put("pkgname", context.getPackageName());
		params.put("wk", (CommonUtils.isWkEnabled(context) ? 378 : 478) + "");
		params.put("network", CommonUtils.getNetworkType(context));
		params.put("os", "android");
		params.put("ime", CommonUtils.getImei(context));
		params.put("commentid", commentId);
		// The logged-in openid takes precedence; the anonymous id is sent only when it is empty.
		if (!TextUtils.isEmpty(userId)) {
			params.put("userid", userId);
		} else {
			params.put("userid", anonymityId);
		}
		params.put("status", status);
		HttpClient client = new HttpClient();
		client.post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/comment/praiseComment.do", params, new JsonResponseHandler() {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				try {
					JSONObject jsonObject = new JSONObject(response);
					String reCode = JsonUtils.getString(jsonObject, "reCode", "");
					// Only reCode "0" counts as success; any other value gives the failure toast
					// and leaves the count and flag unchanged.
					if ("0".equals(reCode)) {
						CommentEntity.DataBean target = null;
						// The comment is looked up by id rather than by position, so the right
						// item is updated even if the list was reordered during the request.
						for (CommentEntity.DataBean c : comments) {
							if (commentId.equals(c.commentid)) {
								target = c;
								break;
							}
						}
						// The row is updated only when the comment was found and the holder's tag
						// still names it; requiring target to be non-null also keeps target.zannum
						// from being read on null.
						boolean bound = target != null && commentId.equals(holder.commentZanLayout.getTag());
						if (status.equals("0")) {
							if (target != null) {
								// zannum is kept as a string; for example "12" goes through toInt
								// to 12, then +1 gives 13, and the string is "13".
								target.zannum = CommonUtils.toInt(target.zannum) + 1 + "";
							}
							if (bound) {
								holder.commentZanCount.setText(CommonUtils.formatCount(target.zannum));
								holder.commentZanImage.setImageResource(R.drawable.zaned);
							}
							// The flag is stored even when the comment is no longer in the list,
							// so the icon is right if it reappears.
							editor.putString(commentId, "true");
							ToastUtils.show("点赞成功");
							editor.commit();
						} else if (status.equals("4")) {
							if (target != null) {
								target.zannum = CommonUtils.toInt(target.zannum) - 1 + "";
							}
							if (bound) {
								holder.commentZanCount.setText(CommonUtils.formatCount(target.zannum));
								holder.commentZanImage.setImageResource(R.drawable.zan);
							}
							// "false" behaves like a missing flag when the row is bound again.
							editor.putString(commentId, "false");
							ToastUtils.show("取消赞成功");
							editor.commit();
						}
					} else {
						ToastUtils.show("点赞失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Runs even when parsing throws, so the like area never stays disabled after a
					// response.
					holder.commentZanLayout.setClickable(true);
				}
			}

			@Override
			public void onError(Throwable error) {
				super.onError(error);
				// Without this, a request that errors would leave the like area permanently
				// disabled.
				holder.commentZanLayout.setClickable(true);
			}
		});
	}

	/**
	 * Views of comment_item bound by ButterKnife; an instance lives in each row's tag.
	 */
	static class CommentHolder {
		@Bind(R.id.comment_avatar)
		ImageView commentAvatar;
		@Bind(R.id.comment_user_name)
		TextView commentUserName;
		@Bind(R.id.comment_zan_count)
		TextView commentZanCount;
		@Bind(R.id.comment_time)
		TextView commentTime;
		@Bind(R.id.comment_reply)
		TextView commentReply;
		@Bind(R.id.comment_content)
		TextView commentContent;
		@Bind(R.id.head_level)
		ImageView headLevel;
		@Bind(R.id.level)
		ImageView level;
		@Bind(R.id.comment_zan_image)
		ImageView commentZanImage;
		@Bind(R.id.comment_zan_layout)
		LinearLayout commentZanLayout;
		@Bind(R.id.comment_list)
		ListView commentlistView;
		@Bind(R.id.comment_reply_count)
		TextView replyCount;
		@Bind(R.id.comment_list_layout)
		View commentListLayout;

		public CommentHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
