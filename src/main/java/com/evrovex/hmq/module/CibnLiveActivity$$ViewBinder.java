/*
 * Attaches CibnLiveActivity's three view fields to the views with matching ids in the given
 * source, and clears them again on unbind.
 */
package com.evrovex.hmq.module;

import android.view.View;

import butterknife.ButterKnife;

import com.evrovex.hmq.R;

public class CibnLiveActivity$$ViewBinder<T extends CibnLiveActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field name in its message when the id is absent,
        // and castView converts the found view to the field's declared type.
        target.mChannelList = finder.castView((View) finder.findRequiredView(source, R.id.channel_recycler, "field 'mChannelList'"), R.id.channel_recycler, "field 'mChannelList'");
        target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progressBar'"), R.id.progress, "field 'progressBar'");
        target.mChannelTypeRecycler = finder.castView((View) finder.findRequiredView(source, R.id.recycler_channel_type, "field 'mChannelTypeRecycler'"), R.id.recycler_channel_type, "field 'mChannelTypeRecycler'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views.
        target.mChannelList = null;
        target.progressBar = null;
        target.mChannelTypeRecycler = null;
    }
}
