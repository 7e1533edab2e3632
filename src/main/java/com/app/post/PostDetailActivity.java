/*
 * Shows a post's detail screen. onCreate injects id, threadId and postNickname, sets the title and
 * back button, mounts a CommentPanel into comment_layout, and places a PostDetailFragment with the
 * parsed id into the container. Tapping the panel's comment input opens LoginActivity for
 * signed-out users; otherwise it routes to the post scheme with keys that match the extras
 * PostActivity's injector reads.
 */
package com.app.post;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.chenenyu.router.Router;
import com.app.R;
import com.app.base.activity.StatusActivity;
import com.app.libuser.bean.UserInfoUtil;
import com.app.login.LoginActivity;
import com.app.play.comment.CommentPanel;
import com.app.route.RouterManager;

public final class PostDetailActivity extends StatusActivity {


	public PostDetailFragment fragment;

	public String threadId;
	public String id;
	public String postNickname;

	/**
	 * Must run after setContentView, since comment_layout is looked up in the inflated layout; if
	 * getMCommentInput returns null, no click handler is set.
	 */
	private void initPanel() {
		commentPanel = new CommentPanel(this);
		FrameLayout commentLayout = (FrameLayout) this.findViewById(R.id.comment_layout);
		CommentPanel panel = this.commentPanel;

		commentLayout.addView(panel.getView());
		panel = this.commentPanel;

		View commentInput = panel.getMCommentInput();
		if (commentInput != null) {
			commentInput.setOnClickListener(new View.OnClickListener() {
				public final void onClick(View it) {
					if (UserInfoUtil.INSTANCE.isLogin()) {
						startComment();
					} else {
						LoginActivity.Companion.openLoginActivity(PostDetailActivity.this, 0);
					}

				}
			});
		}

	}

	private void startComment() {
		// String.valueOf turns a null threadId into the text "null", while id and postNickname are
		// passed as they are.
		RouterManager.INSTANCE.handleScheme("hjsq://post", (new RouterManager.Params())
				.add("threadId", String.valueOf(this.threadId))
				.add("postId", this.id)
				.add("postNickname", this.postNickname));
	}

	public CommentPanel commentPanel;

	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Router.injectParams(this);
		setContentView(R.layout.activity_post_detail);
		View titleView = this.findViewById(R.id.title);
		((TextView) titleView).setText("评论详情");
		this.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			public final void onClick(View view) {
				PostDetailActivity.this.finish();
			}
		});
		this.initPanel();
		this.fragment = new PostDetailFragment();
		PostDetailFragment detailFragment = this.fragment;

		// A missing id gives mId 0; a non-numeric id makes parseInt throw during onCreate.
		detailFragment.setMId(this.id != null ? Integer.parseInt(this.id) : 0);
		FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
		detailFragment = this.fragment;

		// commitAllowingStateLoss lets the commit go ahead even after state has been saved,
		// accepting that the transaction may be lost on restore.
		transaction.replace(com.evrovex.hmsq.R.id.container, detailFragment).commitAllowingStateLoss();
	}

	public final String getThreadId() {
		return this.threadId;
	}

	public final void setThreadId(String threadId) {
		this.threadId = threadId;
	}

	public final String getId() {
		return this.id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getPostNickname() {
		return this.postNickname;
	}

	public final void setPostNickname(String postNickname) {
		this.postNickname = postNickname;
	}
}
