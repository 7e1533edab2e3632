/*
 * Shows an invitation dialog with the inviter's avatar, nickname and reward amount, all taken from
 * the fragment arguments. The action button binds the invitation code to the current user. The
 * result is never shown in the dialog itself. Instead it is posted on the default EventBus as an
 * EventMessage tagged with the success or fail key, carrying the reward or an error message.
 * onResume makes the dialog window's background transparent.
 */
package com.app.main.invitation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.app.R;
import com.app.event.EventMessage;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.app.libuser.bean.UserInfoUtil;
import com.app.login.UserService;
import kotlin.Metadata;
import kotlin.jvm.internal.StringCompanionObject;
import com.app.service.ParamsBuilder;
import com.app.service.ResponseListener;
import com.app.service.response.RspUser;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

@Metadata
public final class MainInvitationDialogFragment extends DialogFragment {

    /**
     * onCreateDialog reads the arguments with string literals equal to these keys, so a key and
     * its literal must change together.
     */
    public static final String ARGUMENT_AVATAR = "avatar";
    public static final String ARGUMENT_NICKNAME = "nickname";
    public static final String ARGUMENT_AMOUNT = "amount";
    public static final String ARGUMENT_CODE = "code";

    /**
     * updateUser and the click handler post string literals equal to these keys, so subscribers
     * that match on the constants depend on the two staying the same.
     */
    public static final String EVENT_RECEIVE_GOLD_SUCCESS = "event_receive_gold_success";
    public static final String EVENT_RECEIVE_GOLD_FAIL = "event_receive_gold_fail";

    /**
     * Holds no members besides its constructors.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Sends invitation_code through UserService.updateUser. Success means the reply's err_code is
     * exactly 0, and then the event carries the reward from data, or null if data is missing.
     */
    private final void updateUser(String invitationCode) {
        UserService userService = new UserService();
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("invitation_code", invitationCode);
        userService.updateUser(paramsBuilder, new ResponseListener<RspUser>() {
            @Override
            public void onSuccess(RspUser item) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                Integer err_code = item.getErr_code();
                // A missing err_code also counts as failure, and the fail event carries the
                // server's err_msg.
                if (err_code == null || err_code != 0) {
                    EventBus.getDefault().post(new EventMessage<>("event_receive_gold_fail", item.getErr_msg()));
                    return;
                }
                EventBus eventBus = EventBus.getDefault();
                RspUser.Data data = item.getData();
                eventBus.post(new EventMessage<>("event_receive_gold_success", data != null ? data.getReward() : null));
            }

            @Override
            public void onFail(Throwable t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                // A request failure posts the throwable's message, which may be null.
                EventBus.getDefault().post(new EventMessage<>("event_receive_gold_fail", t.getMessage()));
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Activity activity = getActivity();
        // Without an activity the view stays null: the dialog gets no content view and all the
        // view setup below is skipped.
        View view = null;
        LayoutInflater layoutInflater = activity != null ? activity.getLayoutInflater() : null;
        if (layoutInflater != null) {
            // Inflating with a null parent means the root's layout params from the XML are not
            // applied.
            view = layoutInflater.inflate(R.layout.fragment_main_invitation_dialog, null);
        }
        builder.setView(view);
        Bundle arguments = getArguments();
        // Each missing argument, or a missing Bundle, becomes null.
        String avatarUrl = arguments != null ? arguments.getString("avatar") : null;
        Bundle arguments2 = getArguments();
        String nickname = arguments2 != null ? arguments2.getString("nickname") : null;
        Bundle arguments3 = getArguments();
        String amount = arguments3 != null ? arguments3.getString("amount") : null;
        Bundle arguments4 = getArguments();
        String invitationCode = arguments4 != null ? arguments4.getString("code") : null;
        if (view != null) {
            SimpleDraweeView avatar = (SimpleDraweeView) view.findViewById(R.id.avatar);
            if (avatar != null) {
                avatar.setImageURI(avatarUrl);
            }
        }
        if (view != null) {
            TextView tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
            if (tvUserName != null) {
                StringCompanionObject q41Instance = StringCompanionObject.INSTANCE;
                // Wraps the nickname in corner brackets, so "abc" becomes 【abc】. A null nickname
                // is formatted as the text null.
                String format = String.format("【%s】", Arrays.copyOf(new Object[]{nickname}, 1));
                Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
                tvUserName.setText(format);
            }
        }
        if (view != null) {
            TextView tvBindTip = (TextView) view.findViewById(R.id.tv_bind_tip);
            if (tvBindTip != null) {
                StringCompanionObject q41Instance2 = StringCompanionObject.INSTANCE;
                // Puts the amount into the bind-and-claim-coins prompt. A null amount shows up as
                // null in the text.
                String format2 = String.format("绑定好友，立即领取%s金币！", Arrays.copyOf(new Object[]{amount}, 1));
                Intrinsics.checkExpressionValueIsNotNull((Object) format2, "java.lang.String.format(format, *args)");
                tvBindTip.setText(format2);
            }
        }
        if (view != null) {
            View tvAction = view.findViewById(R.id.tv_action);
            if (tvAction != null) {
                tvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // A missing or empty code posts a fail event saying the invitation code is
                        // empty. When checkLogin returns false, no request is sent and no event is
                        // posted here. The dialog is not dismissed by this click in any case.
                        if (invitationCode != null && (invitationCode.length() > 0) == true) {
                            if (UserInfoUtil.INSTANCE.checkLogin()) {
                                MainInvitationDialogFragment.this.updateUser(invitationCode);
                            }
                        } else {
                            EventBus.getDefault().post(new EventMessage<>("event_receive_gold_fail", "邀请码为空"));
                        }
                    }
                });
            }
        }
        AlertDialog create = builder.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "builder.create()");
        return create;
    }

    @Override
    public void onResume() {
        Window window;
        super.onResume();
        Dialog dialog = getDialog();
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows. The window exists only once the dialog has been created, which is why this
            // runs in onResume.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        /**
         * This overload only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
