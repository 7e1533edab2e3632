package com.evrovex.hmq.activity;

import androidx.appcompat.app.AppCompatActivity;

import rx.subscriptions.CompositeSubscription;

/** Base of the module's detail screens: their requests/bus subscriptions, dropped when the screen is destroyed. */
public class BaseActivity extends AppCompatActivity {
    protected final CompositeSubscription subscriptions = new CompositeSubscription();
    protected final CompositeSubscription compositeSubscription = subscriptions;

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }
}
