/*
 * Hosts the user's own thread list: it injects router params, inflates the shared thread-detail
 * layout, shows the title bar with a back button that finishes the activity, and places a new
 * ThreadMineFragment in the container.
 */
package com.app.thread.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.app.R;
import com.app.base.activity.StatusActivity;

/**
 * 我的帖子Activity
 */
public final class ThreadMineActivity extends StatusActivity {
    public ThreadMineFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.injectParams(this);
        setContentView(R.layout.activity_thread_detail);

        this.findViewById(R.id.lyt_title).setVisibility(View.VISIBLE);
        this.findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        ((TextView)this.findViewById(R.id.title)).setText("我的帖子");

        fragment = new ThreadMineFragment();
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of possibly losing it on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(com.evrovex.hmsq.R.id.container, fragment).commitAllowingStateLoss();
    }
}
