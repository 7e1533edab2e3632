/*
 * Shows one thread: the id arriving as a string extra is injected, parsed to an int and given to a
 * new ThreadDetailFragment placed in the container, while a CommentPanel is added to the comment
 * area. Tapping the panel's input opens the post screen for this thread through a router scheme
 * when the user is logged in, and the login screen otherwise.
 */
package com.app.thread.threaddetail;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.chenenyu.router.Router;
import com.app.R;
import com.app.base.activity.StatusActivity;
import com.app.libuser.bean.UserInfoUtil;
import com.app.login.LoginActivity;
import com.app.play.comment.CommentPanel;
import com.app.route.RouterManager;

public final class ThreadDetailActivity extends StatusActivity {
    public CommentPanel commentPanel;
    public ThreadDetailFragment fragment;

    public String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before id is read below, since it fills id from the intent extras.
        Router.injectParams(this);
        setContentView(R.layout.activity_thread_detail);
        initPanel();

        fragment = new ThreadDetailFragment();
        // id must hold a decimal integer, e.g. "123" gives 123; a null id gives 0.
        fragment.setMId(id != null ? Integer.parseInt(id) : 0);
        getSupportFragmentManager().beginTransaction()
                .replace(com.evrovex.hmsq.R.id.container, fragment).commitAllowingStateLoss();
    }

    private void initPanel(){
        commentPanel = new CommentPanel(this);
        FrameLayout commentLayout = findViewById(R.id.comment_layout);
        commentLayout.addView(commentPanel.getView());

        // The input view may be null, in which case no click handler is attached and commenting
        // cannot start from here.
        View commentInput = commentPanel.getMCommentInput();
        if (commentInput != null) {
            commentInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    if (UserInfoUtil.INSTANCE.isLogin()) {
                        startComment();
                    } else {
                        LoginActivity.Companion.openLoginActivity(ThreadDetailActivity.this, 0);
                    }

                }
            });
        }
    }

    private void startComment() {
        // Passes the thread id as the string it arrived in, under the threadId parameter.
        RouterManager.INSTANCE.handleScheme("hjsq://post", (new RouterManager.Params()).add("threadId", this.id));
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }
}
