/*
 * Hosts a comment box that turns the typed text into a white danmaku entry, broadcasts it over
 * EventBus and then closes. initView wires the send button, the keyboard action, focus loss and
 * key presses, and ends by calling initData, which reads the video extras and restores a saved
 * draft into the field. performSend records analytics, rejects blank input with a toast, and hands
 * emoji-masked text to doComment. Every exit goes through finish, which stores the trimmed field
 * text as the draft, so the field must be cleared before finishing once a comment is sent.
 */
package com.app.play.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.R;
import com.app.analytics.v3.AnalyticsTracker;
import com.app.customevent.EventPost;
import com.app.data.entity.DanmakuStyle;
import com.app.event.EventMessage;
import com.app.extended.ExtendedKt;
import com.app.play.container.VideoContainerFragment;
import com.app.util.AppUtils;
import com.app.util.EmojiUtil;
import com.app.util.EventBusUtils;
import com.app.util.Log;
import com.app.util.SharedPreferencesUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CommentActivity extends Activity implements TextView.OnEditorActionListener {
    public static final Companion Companion = new Companion();
    public static String EXTRA_TYPE = "type";
    public static String EXTRA_VIDEO_ID = "video_id";
    public static String EXTRA_VIDEO_NAME = "video_name";
    public static String TAG = "CommentActivity";
    /**
     * Draft loaded from preferences in initData; it only seeds the field and is not updated while
     * typing.
     */
    public String mDraft;
    public long mType;
    public String mVideoId = "";
    public String mVideoName = "";

    /**
     * Exposes the static constants through getters; each getter reads the current static field, so
     * it reflects any reassignment of the non-final statics.
     */
    public static final class Companion {
        public Companion() {
        }

        public final String getEXTRA_TYPE() {
            return CommentActivity.EXTRA_TYPE;
        }

        public final String getEXTRA_VIDEO_ID() {
            return CommentActivity.EXTRA_VIDEO_ID;
        }

        public final String getEXTRA_VIDEO_NAME() {
            return CommentActivity.EXTRA_VIDEO_NAME;
        }

        public final String getTAG() {
            return CommentActivity.TAG;
        }
    }

    /**
     * Does nothing for null or empty text. Otherwise it posts one DanmakuStyle under two event
     * codes, then clears the field before finish so that saveDraft stores an empty draft rather
     * than the sent comment.
     */
    private final void doComment(String content) {
        if (!TextUtils.isEmpty(content)) {
            DanmakuStyle danmakuEntity = new DanmakuStyle();
            danmakuEntity.setContent(content);
            danmakuEntity.setColor("ffffff");
            EventBus.getDefault().post(new EventMessage(5242948, danmakuEntity));
            EventBus.getDefault().post(new EventMessage(5242936, danmakuEntity));
            ((EditText) findViewById(R.id.comment_edit)).setText("");
            finish();
        }
    }

    private final void initStatusBar() {
        // Translucent status bar and navigation bar
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(67108864);
            getWindow().addFlags(134217728);
        }
    }

    public final void initView() {
        ((TextView) findViewById(R.id.comment_send)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (view.getId() == com.evrovex.hmsq.R.id.comment_send) {
                    performSend();
                }
            }
        });
        ((EditText) findViewById(R.id.comment_edit)).setOnEditorActionListener(this);
        EditText editText = (EditText)findViewById(R.id.comment_edit);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    Log.INSTANCE.i(TAG, "HasFocus is false, call onKeyDown()");
                    // Losing focus is handled as a press of key code 4: onKeyDown logs the back
                    // analytics event and finishes.
                    onKeyDown(4, new KeyEvent(0, 4));
                }
            }
        });
        ((EditText) findViewById(R.id.comment_edit)).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view, int keyCode, KeyEvent event) {
                // Finishes when key code 4 is released (action 1), and returns false so the key
                // event is not consumed here.
                if (event.getAction() == 1 && keyCode == 4) {
                    finish();
                }
                return false;
            }
        });
        initData(getIntent());
    }

    private final void performSend() {
        // Analytics are sent on every attempt, before validation, so blank attempts are counted
        // too; a null id or name is sent as an empty string.
        HashMap hashMap = new HashMap();
        hashMap.put("videotype", String.valueOf(this.mType));
        String videoId = this.mVideoId;
        if (videoId == null) {
            videoId = "";
        }
        hashMap.put("videoid", videoId);
        String videoName = this.mVideoName;
        if (videoName == null) {
            videoName = "";
        }
        hashMap.put("videoname", String.valueOf(videoName));
        hashMap.put(EventPost.INSTANCE.getORIENTATION(), EventPost.INSTANCE.getPORTRAIT());
        AnalyticsTracker.sendEvent(this, EventPost.INSTANCE.getCLICK_SEND_COMMENT(), hashMap);
        MobclickAgent.onEvent(this, EventPost.INSTANCE.getCON_CLICK_SEND_COMMENT());
        EditText editText = (EditText)findViewById(R.id.comment_edit);
        CharSequence content = editText.getText().toString();
        // Trim leading and trailing whitespace
        int end = content.length() - 1;
        int start = 0;
        int atEnd = 0;
        // Manual trim: start moves past characters at or below a space until it reaches a visible
        // one, then atEnd switches to moving end backwards. Example: "  hi " gives start 2 and end
        // 3, so the result is "hi"; for "   " start reaches 3, past end 2, and the result is
        // empty.
        while (start <= end) {
            boolean isSpace;
            if ((atEnd == 0 ? content.charAt(start) : content.charAt(end)) <= ' ') {
                isSpace = true;
            } else {
                isSpace = false;
            }
            if (atEnd == 0) {
                if (isSpace) {
                    start++;
                } else {
                    atEnd = 1;
                }
            } else if (!isSpace) {
                break;
            } else {
                end--;
            }
        }
        content = content.subSequence(start, end + 1).toString();
        // The trimmed text is trimmed again and tested for zero length; both checks reject the
        // same input, so only non-blank text reaches doComment.
        if (!TextUtils.isEmpty(content)) {
            int end2 = content.length() - 1;
            int start2 = 0;
            int atEnd2 = 0;
            while (start2 <= end2) {
                boolean isSpace2;
                if ((atEnd2 == 0 ? content.charAt(start2) : content.charAt(end2)) <= ' ') {
                    isSpace2 = true;
                } else {
                    isSpace2 = false;
                }
                if (atEnd2 == 0) {
                    if (isSpace2) {
                        start2++;
                    } else {
                        atEnd2 = 1;
                    }
                } else if (!isSpace2) {
                    break;
                } else {
                    end2--;
                }
            }
            if (content.subSequence(start2, end2 + 1).toString().length() == 0) {
                atEnd2 = 1;
            } else {
                atEnd2 = 0;
            }
            if (atEnd2 == 0) {
                EmojiUtil emojiUtil = EmojiUtil.INSTANCE;
                EditText editText2 = (EditText)findViewById(R.id.comment_edit);
                // The trimmed copy only decides whether to send; doComment receives the field's
                // untrimmed text with emoji masked.
                doComment(emojiUtil.maskEmoji(editText2.getText().toString()));
                return;
            }
        }
        // Reached for empty or whitespace-only input; the activity stays open so the user can keep
        // typing.
        ExtendedKt.toast("请输入评论内容");
    }

    /**
     * Stores the field text with leading and trailing characters at or below a space removed,
     * using the same loop as performSend, so a blank field saves an empty string. The null check
     * skips saving when the field is not in the current layout.
     */
    private final void saveDraft() {
        EditText editText = (EditText)findViewById(R.id.comment_edit);
        if (editText != null) {
            SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.INSTANCE;
            EditText editText2 = (EditText)findViewById(R.id.comment_edit);
            CharSequence draft = editText2.getText().toString();
            // Trim leading and trailing whitespace
            int end = draft.length() - 1;
            int start = 0;
            int atEnd = 0;
            while (start <= end) {
                boolean isSpace;
                if ((atEnd == 0 ? draft.charAt(start) : draft.charAt(end)) <= ' ') {
                    isSpace = true;
                } else {
                    isSpace = false;
                }
                if (atEnd == 0) {
                    if (isSpace) {
                        start++;
                    } else {
                        atEnd = 1;
                    }
                } else if (!isSpace) {
                    break;
                } else {
                    end--;
                }
            }
            sharedPreferencesUtils.saveCommentDraft(this, draft.subSequence(start, end + 1).toString());
        }
    }

    /**
     * Every close path runs through here, so the draft is saved after a send, back key, focus
     * loss, outside touch or dismiss event; the zero transition suppresses the exit animation.
     */
    public void finish() {
        saveDraft();
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Reads the extras, then restores the stored draft and places the cursor after its last
     * character.
     */
    public final void initData(Intent intent) {
        if (intent != null) {
            // Missing extras leave mType and the id at 0 and the name null.
            this.mType = (long) intent.getIntExtra(EXTRA_TYPE, 0);
            this.mVideoId = String.valueOf(intent.getIntExtra(EXTRA_VIDEO_ID, 0));
            this.mVideoName = intent.getStringExtra(EXTRA_VIDEO_NAME);
        }
        this.mDraft = SharedPreferencesUtils.INSTANCE.getCommentDraft(this);
        String draft = this.mDraft;
        if (!TextUtils.isEmpty(draft)) {
            ((EditText) findViewById(R.id.comment_edit)).setText(draft);
            EditText editText = (EditText)findViewById(R.id.comment_edit);
            String currentDraft = this.mDraft;
            if (currentDraft != null) {

                editText.setSelection(currentDraft.length());
            } else {
                editText.setSelection(0);
            }
        }
    }

    public void onCreate(Bundle bundle) {
        if (Build.VERSION.SDK_INT == 26) {
            AppUtils.INSTANCE.fixOrientation(this);
        }
        // Called before super.onCreate to suppress the enter animation.
        overridePendingTransition(0, 0);
        super.onCreate(bundle);
        setContentView(R.layout.comment_activity);
        initStatusBar();
        initView();
        // Needed for onEventDismiss to receive messages; undone in onDestroy so the finished
        // activity is no longer a subscriber.
        EventBusUtils.INSTANCE.register(this);
    }

    public void onDestroy() {
        EventBusUtils.INSTANCE.unRegister(this);
        super.onDestroy();
    }

    /**
     * Sends only for editor action id 4, but returns true for every action id, so the editor's
     * default handling is consumed for all of them.
     */
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == 4) {
            performSend();
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventDismiss(EventMessage<?> eventMessage) {
        Object keyDismiss = VideoContainerFragment.Companion.getKEY_DISMISS();
        Object tag = eventMessage.mTag;
        // Null-safe equality: finishes only when the message tag matches the container fragment's
        // dismiss key; all other messages are ignored.
        if (keyDismiss == null ? tag == null : keyDismiss.equals(tag)) {
            finish();
        }
    }

    /**
     * Key code 4 logs a back analytics event and finishes, consuming the key; every other key goes
     * to the default handling. The focus listener also calls this directly.
     */
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        AnalyticsTracker.sendEvent(this, "msgview_back", null);
        finish();
        return true;
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Only touches that no view consumed reach this method; a press (action 0) there closes the
     * activity, and false is returned.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            Log.INSTANCE.v(TAG, "Touch to finish");
            finish();
        }
        return false;
    }
}
