/*
 * Edits the user's signature, prefilled from the saved "user_sign", and shows how many of 30
 * characters remain as the user types. Saving an empty field only shows a toast. Otherwise the new
 * sign is sent with the saved nickname, icon and sex. On reCode "0" the sign is stored locally, a
 * login broadcast is sent and the screen closes.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.api.ApiClient;
import com.evrovex.hmq.entity.CommonResponse;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.ToastUtils;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyUserSignActivity extends SwipeBackActivity implements View.OnClickListener {

    @Bind(R.id.back) ImageView mBack;
    @Bind(R.id.title) TextView mTitle;
    @Bind(R.id.right_text) TextView mSave;
    @Bind(R.id.info) EditText mInfo;
    @Bind(R.id.num) TextView mNum;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_sign);
        ButterKnife.bind(this);
        context = this;
        setupViews();
    }

    private void setupViews() {
        String sign = CommonUtils.getSavedString("user_sign");
        mTitle.setText(getString(R.string.set_sign));
        mSave.setText(getString(R.string.save));
        mSave.setVisibility(View.VISIBLE);
        mBack.setOnClickListener(this);
        mSave.setOnClickListener(this);

        mInfo.setText(sign);
        if (!TextUtils.isEmpty(sign)) {
            // Remaining count is 30 minus the length; a saved "hello" shows 25. The count goes
            // negative if the text is longer than 30.
            mNum.setText(getString(R.string.you_can_input_tip1) + (30 - sign.length()) + getString(R.string.you_can_input_tip2));
            try {
                // Moves the cursor after the prefilled text. A failure is printed and ignored.
                mInfo.setSelection(sign.length());//将光标移至文字末尾
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mNum.setText(getString(R.string.you_can_input_tip));
        }
        // The watcher is added after setText, so the prefill does not trigger it. The initial
        // count is set by hand above.
        mInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every edit with the same formula, 30 minus the current length.
                mNum.setText(getString(R.string.you_can_input_tip1) + (30 - s.length()) + getString(R.string.you_can_input_tip2));
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The cast holds because context was set to this activity in onCreate.
                CommonUtils.showSoftKeyboard((Activity)context);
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
                saveSign();
                break;
            default:
                break;
        }
    }

    private void saveSign() {
        // content is final so the subscriber can hand it to handleResponse.
        final String content = mInfo.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("您还没有输入签名");
            return;
        }
        String nickname = CommonUtils.getSavedString("user_nickname");
        String icon = CommonUtils.getSavedString("user_icon");
        String sex = CommonUtils.getSavedString("user_sex");
        // The request runs on an IO thread with callbacks on the main thread. The other three
        // profile fields are sent from the saved values, so only the sign changes.
        ApiClient.getInstance().modifyUserInfo(nickname, icon, sex, content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<CommonResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showToast("修改失败");
                }

                @Override
                public void onNext(CommonResponse commonResponse) {
                    handleResponse(commonResponse, content);
                }
            });
    }

    public void handleResponse(CommonResponse commonResponse, String content) {
        // Only reCode "0" acts. Other codes do nothing, and the screen stays open.
        if (commonResponse.reCode.equals("0")) {
            ToastUtils.showToast(getString(R.string.modify_sign_success));
            CommonUtils.saveString("user_sign", content);
            Intent intent = new Intent("com.evrovex.hmsq.login.broadcast");
            sendBroadcast(intent);
            finish();
        }
    }
}
