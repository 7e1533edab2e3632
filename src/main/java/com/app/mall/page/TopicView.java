/*
 * Wraps a data-bound topic group layout inflated from the given context and paired with a topic
 * view model at construction. Callers place getRoot in a container and push a channel row through
 * setData, which reaches the layout only by way of that view model.
 */
package com.app.mall.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.databinding.MallChannelGroupTopicItemBinding;
import com.app.mall.data.MallChannelRow;
import com.app.mall.page.itemView.topic.MallChannelGroupTopicViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TopicView {

    /**
     * Set by init, which the constructor calls. The getters and setData throw an
     * uninitialized-property exception if it is null.
     */
    public MallChannelGroupTopicItemBinding mBinding;

    @NotNull
    public final Context context;

    @NotNull
    public final MallChannelGroupTopicItemBinding getMBinding() {
        MallChannelGroupTopicItemBinding mallChannelGroupTopicItemBinding = this.mBinding;
        if (mallChannelGroupTopicItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        return mallChannelGroupTopicItemBinding;
    }

    public final void setMBinding(@NotNull MallChannelGroupTopicItemBinding mallChannelGroupTopicItemBinding) {
        Intrinsics.checkParameterIsNotNull(mallChannelGroupTopicItemBinding, "<set-?>");
        this.mBinding = mallChannelGroupTopicItemBinding;
    }

    @NotNull
    public final View getRoot() {
        MallChannelGroupTopicItemBinding mallChannelGroupTopicItemBinding = this.mBinding;
        if (mallChannelGroupTopicItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        return mallChannelGroupTopicItemBinding.getRoot();
    }

    public TopicView(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        init();
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    public final void init() {
        // Inflates from the stored context rather than the application context, so the layout
        // follows that context's theme. With no parent, its XML layout params are not applied.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.mall_channel_group_topic_item, null, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(…_topic_item, null, false)");
        this.mBinding = (MallChannelGroupTopicItemBinding) inflate;
        MallChannelGroupTopicItemBinding mallChannelGroupTopicItemBinding = this.mBinding;
        if (mallChannelGroupTopicItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // A second init call creates a new binding and view model, so data bound before it and any
        // root fetched earlier stay with the old ones.
        mallChannelGroupTopicItemBinding.setViewModel(new MallChannelGroupTopicViewModel(this.context));
    }

    public final void setData(@NotNull MallChannelRow mallChannelRow) {
        Intrinsics.checkParameterIsNotNull(mallChannelRow, "data");
        MallChannelGroupTopicItemBinding mallChannelGroupTopicItemBinding = this.mBinding;
        if (mallChannelGroupTopicItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        MallChannelGroupTopicViewModel topicViewModel = mallChannelGroupTopicItemBinding.getViewModel();
        // Skipped when the binding has no view model, which only happens if it was cleared after
        // init.
        if (topicViewModel != null) {
            topicViewModel.bindData(mallChannelRow);
        }
    }
}
