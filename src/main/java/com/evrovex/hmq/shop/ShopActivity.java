/*
 * Hosts a ShopFragment in a screen that has a back button and a fixed title.
 */
package com.evrovex.hmq.shop;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.evrovex.hmq.R;
import com.evrovex.hmq.fragment.ShopFragment;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class ShopActivity extends SwipeBackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        findViewById(R.id.back).setOnClickListener(view -> onBackClick(view));
        ((TextView)findViewById(R.id.title)).setText("女神街");

        // Adds the fragment only on a first launch. After recreation the fragment manager restores
        // the existing one, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, new ShopFragment());
            transaction.commit();
        }
    }

    final void onBackClick(View view) {
        finish();
    }
}
