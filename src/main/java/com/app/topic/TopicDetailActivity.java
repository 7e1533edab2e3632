/*
 * Screen for one topic. Router fills id and showPost from the intent extras. A post button is
 * shown only when showPost equals "0" and opens the thread editor scheme with the topic id, and a
 * TopicDetailFragment given the parsed id fills the container.
 */
package com.app.topic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.chenenyu.router.Router;
import com.app.base.activity.StatusActivity;
import com.app.base.fragment.ListFragment;
import kotlin.jvm.internal.Intrinsics;
import com.app.route.RouterManager;

public final class TopicDetailActivity extends StatusActivity {
    public String id;
    /**
     * Defaults to "0", so the post button is visible unless an extra supplies another value.
     */
    public String showPost = "0";
    public TextView rightText;

    public final String getId() {
        return this.id;
    }

    public final String getShowPost() {
        return this.showPost;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Has to run before the reads of showPost and id below, because it overwrites both from
        // the intent extras.
        Router.injectParams(this);
        setContentView(R.layout.activity_topic_detail);
        ImageView view = (ImageView) findViewById(R.id.post);
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "postView");
        view.setVisibility(Intrinsics.areEqual((Object)showPost,(Object)"0") ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Passes the raw string id, not the parsed number, and reads it at click time.
                RouterManager.INSTANCE.handleScheme("hjsq://thread_edit", new RouterManager.Params().id(TopicDetailActivity.this.getId()));
            }
        });
        ListFragment topicDetailFragment = new TopicDetailFragment();
        String str = this.id;
        // A null id falls back to 0. A non-numeric id is rejected: the screen closes.
        try {
            // For example "42" gives 42, while "abc" throws, and the activity finishes before any
            // fragment is added.
            topicDetailFragment.setMId(str != null ? Integer.parseInt(str) : 0);
        } catch (NumberFormatException e) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(com.evrovex.hmsq.R.id.container, topicDetailFragment).commitAllowingStateLoss();
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setShowPost(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.showPost = str;
    }
}
