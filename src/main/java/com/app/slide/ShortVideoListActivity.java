/*
 * Shows a title bar with a back button and the passed title, then puts a ShortVideoFragment into
 * the container with the passed id and title as its arguments.
 */
package com.app.slide;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chenenyu.router.Router;
import com.app.R;
import com.app.base.activity.StatusActivity;

public final class ShortVideoListActivity extends StatusActivity{

    public ShortVideoFragment fragment;

    public String id;
    public String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the raw title field. It is separate from Activity.getTitle().
     */
    public String getTitle_2() {
        return title;
    }

    public void setTitle(String title_) {
        title = title_;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the title is set and the bundle is built, because it fills the id and
        // title fields from the intent.
        Router.injectParams(this);
        setContentView(R.layout.activity_short_video_list);
        View lytTitle = findViewById(R.id.lyt_title);
        lytTitle.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView)findViewById(R.id.title)).setText(title);
        fragment = new ShortVideoFragment();
        Fragment shortVideoFragment = new ShortVideoFragment();
        Bundle bd = new Bundle();
        try {
            // If the id is not numeric, parseInt throws before the page name is stored, so the
            // bundle stays empty. The fragment then reads id 0 and a null page name, which
            // initAdapter turns into "none".
            bd.putInt("id", Integer.parseInt(id==null?"0":id));
            bd.putString("pageName", title==null?"none":title);
        } catch (Exception exception) {
        }
        shortVideoFragment.setArguments(bd);
        // commitAllowingStateLoss lets the transaction commit even after the activity state is
        // saved. The cost is that it can be lost if that state is restored.
        getSupportFragmentManager().beginTransaction().replace(com.evrovex.hmsq.R
                .id.container,shortVideoFragment).commitAllowingStateLoss();
    }
}
