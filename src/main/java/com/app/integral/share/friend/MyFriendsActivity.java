/*
 * Opens the invitation list screen. onCreate inflates the view binding and makes the title bar's
 * back button close the screen. It sets the title text and puts a new list fragment in the
 * container.
 */
package com.app.integral.share.friend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.app.base.activity.StatusActivity;
import com.app.databinding.ActivityMyFriendsBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class MyFriendsActivity extends StatusActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyFriendsBinding activityMyFriendsBinding = ActivityMyFriendsBinding.inflate(getLayoutInflater());
        Intrinsics.checkExpressionValueIsNotNull(activityMyFriendsBinding, "ActivityMyFriendsBinding.inflate(layoutInflater)");
        setContentView(activityMyFriendsBinding.getRoot());
        activityMyFriendsBinding.layoutTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MyFriendsActivity.this.finish();
            }
        });
        TextView textView = activityMyFriendsBinding.layoutTitle.title;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.layoutTitle.title");
        textView.setText(getString(R.string.my_invitations));
        MyFriendsFragment myFriendsFragment = new MyFriendsFragment();
        // replace swaps out any fragment already in the container, such as one restored after
        // recreation. commitAllowingStateLoss does not throw if the activity state has already
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_my_friend, myFriendsFragment).commitAllowingStateLoss();
    }
}
