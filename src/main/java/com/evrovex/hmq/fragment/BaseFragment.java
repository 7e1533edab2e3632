package com.evrovex.hmq.fragment;

import androidx.fragment.app.Fragment;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/** Base of the module's pages: requests added to subscriptions are cancelled when the view goes. */
public class BaseFragment extends Fragment {

    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        super.onDestroyView();
    }
}
