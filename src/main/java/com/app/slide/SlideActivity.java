/*
 * Hosts a SlideFragment built from the launching Intent's tag and position extras. Position
 * defaults to 0 when absent, and the tag also becomes the fragment's transaction tag.
 */
package com.app.slide;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.R;

public final class SlideActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide);
        String tag = getIntent().getStringExtra("argument_tag");
        int position = getIntent().getIntExtra("argument_position", 0);
        SlideFragment fragment = SlideFragment.Companion.newInstance(tag, position);
        getSupportFragmentManager().beginTransaction().replace(com.evrovex.hmsq.R.id.container, fragment, tag).commitAllowingStateLoss();
    }
}
