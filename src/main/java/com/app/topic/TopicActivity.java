/*
 * Hosts a TopicFragment in container_topic with its fake status bar flag set to false. It sets the
 * title bar text to the topic string and finishes the activity when the back button is tapped.
 */
package com.app.topic;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.R;
import com.app.base.activity.StatusActivity;
import com.app.databinding.ActivityTopicBinding;
import kotlin.jvm.internal.Intrinsics;
import com.app.util.ResourceUtil;

public final class TopicActivity extends StatusActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityTopicBinding inflate = ActivityTopicBinding.inflate(getLayoutInflater());
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "ActivityTopicBinding.inflate(layoutInflater)");
        setContentView(inflate.getRoot());
        Fragment topicFragment = new TopicFragment();
        Bundle bundle2 = new Bundle();
        // The arguments must be in place before the transaction below attaches the fragment, so it
        // can read them when it starts.
        bundle2.putBoolean(TopicFragment.Companion.getFLAG_SHOW_FAKE_STATUS_BAR(), false);
        topicFragment.setArguments(bundle2);
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // transaction can then be lost when the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_topic, topicFragment).commitAllowingStateLoss();
        TextView textView = inflate.viewTitle.title;
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "binding.viewTitle.title");
        textView.setText(ResourceUtil.INSTANCE.getString(R.string.topic));
        inflate.viewTitle.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                TopicActivity.this.finish();
            }
        });
    }
}
