/*
 * Shows a dialog that shares an invitation code to WeChat or QQ through ShareSDK. The platform
 * comes from the "share_type" int argument and the text from the "share_invitation_code" string.
 * Both are read once when the dialog is built and captured by the action view's click listener. A
 * tap calls share, which fills the platform parameters, attaches a listener that only logs the
 * outcome, and starts sharing. onResume clears the window background.
 */
package com.app.integral.share;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.app.R;
import com.app.extended.ExtendedKt;
import com.app.utils.Log;

import java.util.HashMap;

/**
 * description： 分享积分dialog
 */
public final class ShareDialogFragment extends DialogFragment {

    /**
     * Values for the share_type argument. share treats 0 as WeChat and any other value, not only
     * 1, as QQ.
     */
    public static final int WECHAT_SHARE_TYPE = 0;
    public static final int QQ_SHARE_TYPE = 1;

    public static final String SHARE_PARAM = "share_type";
    public static final String SHARE_INVITATION_CODE = "share_invitation_code";

    public static final String TAG = "ShareDialogFragment";



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = null;
        if (getActivity() != null) {
            inflater = getActivity().getLayoutInflater();
        }

        View contentView = null;
        if (inflater != null) {
             contentView = inflater.inflate(R.layout.fragment_share_dialog, null);
        }
        builder.setView(contentView);

        // Bundle.getInt returns 0 for a missing key, so missing arguments and a missing type both
        // fall back to WeChat.
        int shareType = WECHAT_SHARE_TYPE;
        String shareStr = null;

        Bundle arguments = getArguments();
        if (arguments != null) {
            shareType = arguments.getInt(SHARE_PARAM);
        }
        if (arguments != null) {
            shareStr = arguments.getString(SHARE_INVITATION_CODE);
        }


        if (contentView != null) {
            TextView tvAction = (TextView) contentView.findViewById(R.id.tv_action);
            if (tvAction != null) {
                int finalShareType = shareType;
                String finalShareStr = shareStr;
                tvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a code in the arguments the button does nothing.
                        if (finalShareStr != null) {
                            share(finalShareType, finalShareStr);
                        }
                    }
                });
            }

        }

        return builder.create();
    }

    /**
     * The second argument becomes the shared text in both branches, and for QQ it also becomes the
     * title link.
     */
    private void share(int shareType, String qrcodeImgPath) {
        Platform.ShareParams sp = new Platform.ShareParams();

        String platformName = null;
        if (shareType == WECHAT_SHARE_TYPE) {
            // WeChat receives a plain text share holding only the string.
            sp.setShareType(Platform.SHARE_TEXT);
            sp.setText(qrcodeImgPath);
            platformName = Wechat.NAME;
        } else {
            // QQ receives a richer share: the launcher icon decoded as image data, the app name as
            // title, and the string as body.
            sp.setImageData(BitmapFactory.decodeResource(ExtendedKt.context().getResources(), R.mipmap.ic_launcher));
            sp.setTitle(getString(R.string.app_name));
            sp.setText(qrcodeImgPath);
            sp.setTitleUrl(qrcodeImgPath); // 标题的超链接
            platformName = QQ.NAME;
        }

        Platform platform = ShareSDK.getPlatform(platformName);
        // These callbacks only write to the log; nothing reaches the user, and nothing here
        // dismisses the dialog after sharing.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                Log.i(TAG, "share. onComplete");
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Log.i(TAG, "share. onError, action: " + action + ", error: " + (throwable == null ? null : throwable.getMessage()));
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Log.i(TAG, "share. onCancel");
            }
        });

        platform.share(sp);
    }


    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // As in onCreateDialog, the dialog and its window may be absent, so each is
                // checked before the background is replaced.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * Companion is an empty holder with no members, and its marker constructor only delegates to
     * the no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
