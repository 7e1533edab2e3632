/*
 * A translucent comment-entry screen. onCreate injects threadId, postId and postNickname from
 * routing extras and inflates comment_activity; initView then wires the send button, the editor's
 * send action and focus loss, and initData restores the saved draft. Sending goes through
 * performSend to doComment, which checks the text, masks emoji and calls ThreadService.savePost;
 * the callback toasts the outcome, clears the editor and finishes. finish is overridden so the
 * draft is saved and the keyboard hidden before the screen closes. The activity stays registered
 * with EventBus from onCreate to onDestroy, so it can finish on a dismiss event.
 */
package com.app.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chenenyu.router.Router;
import com.app.R;
import com.app.event.EventMessage;
import com.app.extended.ExtendedKt;
import com.app.integral.IntegralToastUtils;
import com.app.play.comment.CommentActivity;
import com.app.play.container.VideoContainerFragment;
import com.app.service.CallBack;
import com.app.service.response.RspEmpty;
import com.app.thread.ThreadService;
import com.app.util.AppUtils;
import com.app.util.EmojiUtil;
import com.app.util.EventBusUtils;
import com.app.util.Log;
import com.app.util.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PostActivity extends Activity implements
		TextView.OnEditorActionListener {

	public static String TAG;
	public static String EXTRA_TYPE;
	public static String EXTRA_VIDEO_ID;
	public static String EXTRA_VIDEO_NAME;

	/**
	 * Draft text read from SharedPreferences in initData.
	 */
	public String mDraft;
	/**
	 * Read with getIntExtra, so a missing key yields 0.
	 */
	public long mType;
	public String mVideoId = "";
	public String mVideoName = "";

	/**
	 * Set by Router.injectParams in onCreate. doComment needs a non-empty threadId and parses
	 * threadId and postId as ints, so a non-numeric value makes Integer.parseInt throw.
	 */
	public String threadId;
	public String postId;
	public String postNickname;

	/**
	 * Passes the trimmed editor text to saveCommentDraft even when it is empty.
	 */
	private void saveDraft(){
		if ((EditText)this.findViewById(R.id.comment_edit) != null){
            String draft = ((EditText)this.findViewById(R.id.comment_edit)).getText().toString().trim();
			SharedPreferencesUtils.INSTANCE.saveCommentDraft(this, draft);
		}
	}

	/**
	 * Must run after setContentView and injectParams, because it looks up the editor and reads
	 * postNickname for the reply hint.
	 */
	public final void initView() {
		((TextView) findViewById(R.id.comment_send))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View v) {
						if (v.getId() == com.evrovex.hmsq.R.id.comment_send) {
							performSend();
						}
					}
				});
		((EditText) findViewById(R.id.comment_edit))
				.setOnEditorActionListener((TextView.OnEditorActionListener)
						this);
		((EditText) this.findViewById(R.id.comment_edit))
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public final void onFocusChange(View v, boolean hasFocus) {
                        // Losing focus is handled as a back key press, sent through this
                        // activity's onKeyDown.
                        if (!hasFocus) {
                            Log.INSTANCE.i(TAG,
                                    "HasFocus is false, call onKeyDown()");
                            onKeyDown(KeyEvent.KEYCODE_BACK,
                                    new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        }
                    }
                });

		// Only a non-empty nickname produces the reply hint; before display, the nickname passes
		// through EmojiUtil.UnicodeStrToEmoji.
		if (!(postNickname == null || postNickname.length() == 0)){
			((EditText)this.findViewById(R.id.comment_edit)).setHint("回复 "
			+ EmojiUtil.INSTANCE.UnicodeStrToEmoji(this.postNickname));
		}

		initData(this.getIntent());
	}

	/**
	 * getStringExtra returns null for a missing key, so mVideoId and mVideoName can become null
	 * despite their empty-string initial values.
	 */
	public final void initData(@Nullable Intent intent) {
		if (intent != null) {
			mType = intent.getIntExtra(CommentActivity.Companion.getEXTRA_TYPE(), 0);
			mVideoId = intent.getStringExtra(CommentActivity.Companion
					.getEXTRA_VIDEO_ID());
			mVideoName = intent.getStringExtra(CommentActivity.Companion
					.getEXTRA_VIDEO_NAME());
		}

		mDraft = SharedPreferencesUtils.INSTANCE.getCommentDraft(this);
		// A non-empty draft is put back and the cursor moved to its end; for example, a
		// 5-character draft sets the selection to 5.
		if (!TextUtils.isEmpty(mDraft)) {
            ((EditText) findViewById(R.id.comment_edit)).setText(mDraft);
			int mDraftLength = 0;
			if (mDraft != null){
				mDraftLength = mDraft.length();
			}
			((EditText) findViewById(R.id.comment_edit)).setSelection(mDraftLength);
		}
	}

	public void finish(){
		// Saved before super.finish so the editor text is still present; the zero transition
		// afterwards removes the close animation.
		saveDraft();
		InputMethodManager imm = (InputMethodManager)this.getSystemService(
                Context.INPUT_METHOD_SERVICE);
		if (imm != null){
			imm.hideSoftInputFromWindow(((EditText)this.findViewById(R.id.comment_edit)).getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
		}

		super.finish();
		this.overridePendingTransition(0, 0);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onEventDismiss(EventMessage<?> message) {
		Object dismissKey = VideoContainerFragment.Companion.getKEY_DISMISS();
		// Finishes only when mTag equals VideoContainerFragment's KEY_DISMISS; if both are null,
		// they also count as equal.
		if (dismissKey == null ? message.mTag == null : dismissKey.equals(message.mTag)) {
			finish();
		}
	}

	public void onCreate(@Nullable Bundle savedInstanceState) {
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
			AppUtils.INSTANCE.fixOrientation(this);
		}

		// Together with the zero transition in finish, this removes the animation on entering as
		// well as on leaving.
		overridePendingTransition(0, 0);
		super.onCreate(savedInstanceState);
		// Must come before initView, which reads the injected postNickname.
		Router.injectParams(this);
        setContentView(R.layout.comment_activity);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}

		initView();
		// Registered only after the views exist; onDestroy unregisters it.
		EventBusUtils.INSTANCE.register(this);
	}

	public void onDestroy() {
		EventBusUtils.INSTANCE.unRegister(this);
		super.onDestroy();
	}

	public boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			performSend();
		}

		// Returns true for every action, so the editor's default handling is skipped for all IME
		// actions, not only send.
		return true;
	}

	/**
	 * Text counts as empty when nothing is left after removing characters with code <= 32 from
	 * both ends. For example, "  \n" becomes "" and shows the prompt toast, while "  hi " becomes
	 * "hi" and is sent. What gets sent is the full editor text passed through maskEmoji, not the
	 * trimmed copy.
	 */
	private void performSend() {
		String content = ((EditText) findViewById(R.id.comment_edit)).getText()
				.toString();
		boolean flag = false;
		CharSequence text = content;
		int startIndex = 0;
		int end = text.length() - 1;
		boolean startFound = false;
		int start = startIndex;

		// trim characters <= ' ' from both ends
		while (start <= end) {
			// Until a non-blank start is found, the loop checks from the front; after that it
			// checks from the back and stops at the first non-blank character.
			int index = startFound ? end : start;
			boolean isBlank = text.charAt(index) <= 32;
			if (startFound) {
				if (!isBlank) {
					break;
				}

				--end;
			} else if (isBlank) {
				++start;
			} else {
				startFound = true;
			}
		}

		// For an all-blank text, start ends at end + 1; for example, "  " gives start 2 and end 1,
		// so the subsequence is empty.
		content = text.subSequence(start, end + 1).toString();
		if (!TextUtils.isEmpty(content)) {
			text = content;
			startIndex = 0;
			end = text.length() - 1;
			startFound = false;
			start = startIndex;

			while (start <= end) {
				int index = startFound ? end : start;
				boolean isBlank = text.charAt(index) <= 32;
				if (startFound) {
					if (!isBlank) {
						break;
					}

					--end;
				} else if (isBlank) {
					++start;
				} else {
					startFound = true;
				}
			}

			if (text.subSequence(start, end + 1).length() == 0) {
				flag = true;
			}

			if (!flag) {
				content = EmojiUtil.INSTANCE.maskEmoji(((EditText) findViewById(R.id.comment_edit)).getText().toString());
				doComment(content);
				return;
			}
		}

		// Reached whenever the trimmed text is empty, including an empty editor.
		ExtendedKt.toast("请输入评论内容");
	}

	/**
	 * Does nothing when content or threadId is empty; a null postId is sent as 0.
	 */
	private void doComment(String content) {
		if (!TextUtils.isEmpty(content) && !(threadId == null || threadId.length() == 0)) {
			ThreadService service = new ThreadService();
			service.savePost(threadId != null ? Integer.parseInt(threadId) : 0,
					postId != null ? Integer.parseInt(postId) : 0, content,
					new CallBack<RspEmpty>() {
						public void onError(Throwable throwable) {
							ExtendedKt.toast(throwable != null ? throwable.getMessage() : null);
						}

						public void response(RspEmpty t) {
							Integer errCode = t.getErr_code();
							// Success means err_code is exactly 0. If data carries a reward,
							// IntegralToastUtils shows its desc and amount in place of the plain
							// success toast.
							if (errCode != null && errCode == 0) {
								RspEmpty.Data data = t.getData();
								RspEmpty.Data.RewardBean reward = data != null ? data.getReward() : null;
								if (reward != null) {
									IntegralToastUtils.toast(reward.getDesc(), reward.getAmount());
								} else {
									ExtendedKt.toast("评论成功");
								}

								// Posts an EventMessage with code 8388610 to the default bus, on
								// success only.
								EventBus.getDefault().post(new EventMessage<String>(8388610));
							} else {
								ExtendedKt.toast(t != null ? t.getErr_msg() : null);
							}

							((EditText)findViewById(R.id.comment_edit)).setText("");
							// Reached on both success and server error. The editor was just
							// cleared, so the draft saved by finish is empty and the sent text is
							// not restored next time.
							PostActivity.this.finish();
						}
					});
		}

	}

	public final String getThreadId() {
		return this.threadId;
	}

	public final void setThreadId(String threadId) {
		this.threadId = threadId;
	}

	public final String getPostId() {
		return this.postId;
	}

	public final void setPostId(String postId) {
		this.postId = postId;
	}

	public final String getPostNickname() {
		return this.postNickname;
	}

	public final void setPostNickname(String postNickname) {
		this.postNickname = postNickname;
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Action 0 is ACTION_DOWN, so the first touch that reaches the activity itself closes it;
		// returning false leaves the event unconsumed.
		if (event.getAction() == 0) {
			Log.INSTANCE.v(TAG, "Touch to finish");
			this.finish();
		}

		return false;
	}

	/**
	 * Exposes the static TAG and EXTRA_ values through instance getters on the shared Companion
	 * object set up in the static block.
	 */
	public static final class Companion {
		public Companion() {
		}

		public final String getTAG() {
			return TAG;
		}

		public final String getEXTRA_TYPE() {
			return EXTRA_TYPE;
		}

		public final String getEXTRA_VIDEO_ID() {
			return EXTRA_VIDEO_ID;
		}

		public final String getEXTRA_VIDEO_NAME() {
			return EXTRA_VIDEO_NAME;
		}
	}

	static {
		TAG = "CommentActivity";
		Companion = new Companion();
		TAG = "CommentActivity";
		EXTRA_TYPE = "type";
		EXTRA_VIDEO_ID = "video_id";
		EXTRA_VIDEO_NAME = "video_name";
	}

	public static final Companion Companion;
}
