package com.app.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.main.MainActivity;
import com.app.page.PageFragment;
import com.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void homeShowsRowsFromTheServer() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AppHost.server();
        MainActivity main = AppHost.launch(MainActivity.class, null);
        AppHost.waitUntil(() -> AppHost.texts(main).contains("热播"));
        System.out.println("[home] " + AppHost.texts(main));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            System.out.println("[home] fragment " + f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                System.out.println("[home]   child " + c + " args " + c.getArguments());
                if (c instanceof PageFragment && c.getView() != null) {
                    RecyclerView rv = c.getView().findViewById(R.id.swipe_target);
                    System.out.println("[home]   rv " + rv + " adapter " + (rv == null ? null : rv.getAdapter()) + " n=" + (rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()) + " children=" + (rv == null ? -1 : rv.getChildCount()));
                }
            }
        }
    }
}
