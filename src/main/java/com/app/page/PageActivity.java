/*
 * Screen that shows a PageFragment under a title bar, filling the fragment's "tabletId" from the
 * id extra and the header from the title extra. onCreate runs Router.injectParams before reading
 * id and title, since those fields stay null until injection sets them.
 */
package com.app.page;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.R;
import com.app.base.activity.StatusActivity;
import com.app.databinding.ActivityPageBinding;
import com.chenenyu.router.Router;
import kotlin.Metadata;

@Metadata
public final class PageActivity extends StatusActivity {
    public String id;
    public String title;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Router.injectParams(this);
        ActivityPageBinding inflate = ActivityPageBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        Fragment pageFragment = new PageFragment();
        Bundle bundle2 = new Bundle();
        String str = this.id;
        // The string id is parsed as an int, so "12" gives 12 and a null id gives 0; an id that is
        // not a number makes parseInt throw NumberFormatException.
        bundle2.putInt("tabletId", str != null ? Integer.parseInt(str) : 0);
        pageFragment.setArguments(bundle2);
        // commitAllowingStateLoss lets the fragment be placed even if state has already been
        // saved, at the cost of that change being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_page, pageFragment).commitAllowingStateLoss();
        TextView textView = inflate.viewTitle.title;
        textView.setText(this.title);
        inflate.viewTitle.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PageActivity.this.finish();
            }
        });
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final String getTitle_2() {
        return this.title;
    }

    /**
     * Takes a String, so for a String argument it overloads Activity.setTitle(CharSequence) and
     * only stores the field; the header text is set just once, in onCreate.
     */
    public final void setTitle(String str) {
        this.title = str;
    }
}
