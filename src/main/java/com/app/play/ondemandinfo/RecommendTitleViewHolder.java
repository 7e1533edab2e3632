/*
 * Renders a section header bound to a RecommendTitleBean: the title text, and a more link that is
 * shown only when the bean asks for it. Tapping the link builds a RecommendMoreFragment with the
 * bean's title and type as arguments and adds it through the activity's fragment manager, so the
 * holder needs the FragmentActivity given at construction.
 */
package com.app.play.ondemandinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.BaseItemHolder;
import kotlin.jvm.internal.Intrinsics;
import com.app.ItemAdapter;
import com.app.R;
import com.app.databinding.ItemRecommendTitleBinding;
import com.app.play.ondemandinfo.more.RecommendMoreFragment;

public final class RecommendTitleViewHolder extends BaseItemHolder<RecommendTitleBean> {
    /**
     * May be null; the click handler then does nothing, though the more link still appears.
     */
    public final FragmentActivity mActivity;

    public RecommendTitleViewHolder(FragmentActivity fragmentActivity) {
        this.mActivity = fragmentActivity;
    }

    public final FragmentActivity getMActivity() {
        return this.mActivity;
    }

    @Override
    public void init(RecommendTitleBean t, ItemAdapter helper, Context context) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // When the item view has no data binding, bind is null and nothing is set, not even the
        // title.
        ItemRecommendTitleBinding bind = (ItemRecommendTitleBinding) DataBindingUtil.bind(helper.itemView);
        if (bind != null) {
            Intrinsics.checkExpressionValueIsNotNull(bind, "DataBindingUtil.bind<Ite…                ?: return");
            TextView textView = bind.title;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.title");
            textView.setText(t.getTitle());
            TextView textView2 = bind.moreTv;
            Intrinsics.checkExpressionValueIsNotNull(textView2, "binding.moreTv");
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden link takes no space.
            textView2.setVisibility(t.isMore() ? 0 : 8);
            // Opens the "more" list on top of the player page
            bind.moreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Fragment fragment = new RecommendMoreFragment();
                    Bundle bundle = new Bundle();
                    // The bean is read at click time, so a title or type changed after binding is
                    // the one sent.
                    bundle.putString("title", t.getTitle());
                    bundle.putInt("type", t.getType());
                    fragment.setArguments(bundle);
                    FragmentActivity activity = RecommendTitleViewHolder.this.getMActivity();
                    if (activity != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            if (transaction != null) {
                                // add keeps the current content under the new fragment in
                                // player_page_container2 instead of replacing it.
                                FragmentTransaction added = transaction.add(R.id.player_page_container2, fragment);
                                if (added != null) {
                                    // Putting the transaction on the back stack lets Back remove
                                    // the more list and return to the page beneath.
                                    FragmentTransaction backStacked = added.addToBackStack(null);
                                    if (backStacked != null) {
                                        // commit schedules the transaction; the fragment appears
                                        // on a later pass of the main thread.
                                        backStacked.commit();
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
