/*
 * Inflates the topic_stick layout once, from the constructor, and keeps the resulting binding.
 * setData fills the avatar image from a URI and sets the title and content text views from a
 * Sticky record, and getRoot hands back the inflated view for a caller to attach. Every accessor
 * throws Kotlin's uninitialized-property exception if the binding is null. Because setMBinding
 * rejects null, that can only happen if the public field is assigned null directly.
 */
package com.app.topic;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.databinding.TopicStickBinding;
import com.app.extended.ExtendedKt;
import kotlin.jvm.internal.Intrinsics;
import com.app.service.response.RspTopic;

public final class StickView {
    /**
     * Public and mutable; the constructor fills it, and setMBinding refuses null.
     */
    public TopicStickBinding mBinding;

    public StickView() {
        init();
    }

    public final TopicStickBinding getMBinding() {
        TopicStickBinding topicStickBinding = this.mBinding;
        if (topicStickBinding != null) {
            return topicStickBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public final View getRoot() {
        ViewDataBinding viewDataBinding = this.mBinding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View root = viewDataBinding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull((Object) root, "mBinding.root");
        return root;
    }

    public final void init() {
        // The null parent and false attach flag return the root detached, so the caller of getRoot
        // decides where it goes; the app-wide context comes from ExtendedKt.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(ExtendedKt.context()), R.layout.topic_stick, null, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "DataBindingUtil.inflate(\u2026topic_stick, null, false)");
        this.mBinding = (TopicStickBinding) inflate;
    }

    /**
     * Re-reads the field before each of the three writes; any re-read that finds null throws, and
     * the views already set stay changed.
     */
    public final void setData(RspTopic.Data.Sticky sticky) {
        Intrinsics.checkParameterIsNotNull(sticky, "data");
        TopicStickBinding topicStickBinding = this.mBinding;
        if (topicStickBinding != null) {
            topicStickBinding.avatar.setImageURI(sticky.getAvatar());
            TopicStickBinding topicStickBinding2 = this.mBinding;
            if (topicStickBinding2 != null) {
                TextView textView = topicStickBinding2.tvTitle;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView, "mBinding.tvTitle");
                textView.setText(sticky.getTitle());
                TopicStickBinding topicStickBinding3 = this.mBinding;
                if (topicStickBinding3 != null) {
                    TextView textView2 = topicStickBinding3.tvContent;
                    Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "mBinding.tvContent");
                    textView2.setText(sticky.getContent());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * The null check runs before assignment, so a null argument leaves the current binding in
     * place.
     */
    public final void setMBinding(TopicStickBinding topicStickBinding) {
        Intrinsics.checkParameterIsNotNull(topicStickBinding, "<set-?>");
        this.mBinding = topicStickBinding;
    }
}
