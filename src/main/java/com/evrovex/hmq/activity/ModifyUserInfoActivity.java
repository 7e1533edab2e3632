/*
 * Edits one profile field, chosen by the "type" intent extra: 0 edits the nickname, and 1 sets up
 * the field for a numeric age. The save text validates the field and, for a nickname, sends it to
 * the server along with the locally saved sign, icon and sex. On reCode "0" the new nickname is
 * stored, announced through a broadcast and EventBus, and the screen closes. The right-hand
 * compound drawable of the EditText works as a clear button.
 */
package com.evrovex.hmq.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.LoginEvent;
import com.evrovex.hmq.api.ApiClient;
import com.evrovex.hmq.entity.CommonResponse;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.ToastUtils;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyUserInfoActivity extends SwipeBackActivity implements View.OnClickListener{

    @Bind(R.id.back) ImageView mBack;
    @Bind(R.id.title) TextView mTitle;
    @Bind(R.id.right_text) TextView mSave;
    @Bind(R.id.info) EditText mInfo;

    private Context context;
    private int infoType;
    private String initialValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_info);
        ButterKnife.bind(this);
        context = this;

        setupViews();
    }

    private void setupViews() {
        // A missing extra defaults to 0, which selects nickname mode.
        infoType = getIntent().getIntExtra("type", 0);
        if (infoType == 0) {
            initialValue = getIntent().getStringExtra("nickname");
            mTitle.setText(getString(R.string.set_nickname));
        } else if (infoType == 1) {
            initialValue = getIntent().getStringExtra("age");
            mTitle.setText(getString(R.string.set_age));
            mInfo.setHint(getString(R.string.please_set_age));
            mInfo.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        mSave.setText(getString(R.string.save));
        mSave.setVisibility(View.VISIBLE);
        mBack.setOnClickListener(this);
        mSave.setOnClickListener(this);

        mInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns left, top, right and bottom, so index 2 is the
                // right-hand icon.
                Drawable drawableRight = mInfo.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawableRight == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // A touch counts as on the icon when x is past width minus right padding minus the
                // icon's width. For example, with width 600, padding 20 and icon 40, any x above
                // 540 clears the text. Returning false lets the EditText still handle the touch
                // for focus and cursor placement.
                if (event.getX() > mInfo.getWidth()
                        - mInfo.getPaddingRight()
                        - drawableRight.getIntrinsicWidth()){
                    mInfo.setText("");
                }
                return false;
            }
        });

        // Posting delays the keyboard request until the main thread finishes its current work,
        // such as setting up this screen.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showSoftKeyboard(ModifyUserInfoActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_text:
                // An empty field only shows a toast. saveNickname repeats the empty check on its
                // own.
                if (infoType == 0) {
                    if (TextUtils.isEmpty(mInfo.getText().toString())) {
                        ToastUtils.showToast(getString(R.string.please_input_nickname));
                    } else {
                        saveNickname();
                    }
                } else if (infoType == 1) {
                    if (TextUtils.isEmpty(mInfo.getText().toString())) {
                        ToastUtils.showToast(getString(R.string.please_input_age));
                    } else {
                        saveAge();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void saveNickname() {
        final String nickname = mInfo.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showToast("您还没有输入昵称");
            return;
        }
        String sign = CommonUtils.getSavedString("user_sign");
        String icon = CommonUtils.getSavedString("user_icon");
        String sex = CommonUtils.getSavedString("user_sex");
        // The request runs on an IO thread and delivers results on the main thread, so the
        // callbacks can show toasts and finish the activity. The server receives the saved sign,
        // icon and sex unchanged, together with the new nickname.
        ApiClient.getInstance().modifyUserInfo(nickname, icon, sex, sign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<CommonResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Any failure of the request, whatever its cause, ends here with a generic
                    // failure toast.
                    ToastUtils.showToast("修改失败");
                }

                @Override
                public void onNext(CommonResponse commonResponse) {
                    handleResponse(commonResponse, nickname);
                }
            });
    }

    private void handleResponse(CommonResponse commonResponse, String nickname) {
        // Only reCode "0" is handled. Any other code leaves the screen open with no message.
        if (commonResponse.reCode.equals("0")) {
            ToastUtils.showToast("修改成功");
            CommonUtils.saveString("user_nickname", nickname);
            // The broadcast and the LoginEvent with empty strings announce the changed profile to
            // any listeners before the screen closes.
            Intent intent = new Intent("com.evrovex.hmsq.login.broadcast");
            sendBroadcast(intent);
            EventBus.getDefault().post(new LoginEvent("", ""));
            finish();
        }
    }

    private void saveAge() {
    }
}
