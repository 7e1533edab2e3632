/*
 * Shows the detail of one message-center entry. It reads the intent extras, sets the header title,
 * and places either a comment-detail or a reply-detail fragment in the container, chosen by the
 * integer "type" extra. Type 0 hides the go-to-topic link, while any other type wires it to open
 * ThemeReplyActivity for the same topic id. Views are bound in onCreate and unbound in onDestroy.
 */
package com.evrovex.hmq.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.fragment.ReplyDetailFragment;
import com.evrovex.hmq.fragment.CommentDetailFragment;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class MessageDetailActivity extends SwipeBackActivity {

    @Bind(R.id.back)
    ImageView mBack;

    @Bind(R.id.title)
    TextView mTitle;

    @Bind(R.id.go_theme)
    TextView mGoTheme;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // Binding must come after setContentView so the annotated ids can be found in the inflated
        // layout; the three view fields stay null until then.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // 0:评论我的 1:回复我的
        int type = intent.getIntExtra("type", 0);
        String themeId = intent.getStringExtra("themeid");
        String themetitle = intent.getStringExtra("themetitle");
        String content = intent.getStringExtra("content");
        String commentid = intent.getStringExtra("commentid");
        String newreptime = intent.getStringExtra("newreptime");
        String childType = intent.getStringExtra("childtype");

        // Any type other than 0, such as 2, takes the reply branch here and gets the reply title
        // and link, but the switch below adds no fragment for it.
        if (type == 0) {
            mTitle.setText("评论我的");
            mGoTheme.setVisibility(View.GONE);

        } else {
            mTitle.setText("回复我的");

            // The listener captures the themeId read above, so a click always opens the topic from
            // the launching intent.
            mGoTheme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //前往主题
                    Intent intent = new Intent(MessageDetailActivity.this, ThemeReplyActivity.class);
                    intent.putExtra("themeid", themeId);
                    intent.putExtra("cardname", "话题");
                    startActivity(intent);
                }
            });
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (type) {
            case 0:
                transaction.replace(R.id.fragment_message_container, CommentDetailFragment.newInstance(themeId, themetitle, newreptime));
                break;
            case 1:
                transaction.replace(R.id.fragment_message_container, ReplyDetailFragment.newInstance(commentid, content, newreptime, childType));
                break;
            default:
                break;
        }
        // The commit still runs when no branch added a fragment. Allowing state loss lets it
        // commit even after state is saved, at the risk of the change being dropped on restore.
        transaction.commitAllowingStateLoss();

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references bound in onCreate.
        ButterKnife.unbind(this);
    }

}
