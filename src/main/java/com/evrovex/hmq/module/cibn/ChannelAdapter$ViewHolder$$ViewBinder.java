/*
 * Binds the four row views of ChannelAdapter.ViewHolder by id, failing with the quoted field name
 * in the message when one is missing, and nulls the fields on unbind.
 */
package com.evrovex.hmq.module.cibn;

import android.view.View;

import butterknife.ButterKnife;

import com.evrovex.hmq.R;

public class ChannelAdapter$ViewHolder$$ViewBinder<T extends ChannelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each found view is cast to the field's declared type: SimpleDraweeView for the icon and
        // TextView for the other three.
        target.icon = finder.castView((View) finder.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'");
        target.chName = finder.castView((View) finder.findRequiredView(source, R.id.tv_cnlname, "field 'chName'"), R.id.tv_cnlname, "field 'chName'");
        target.curEpg = finder.castView((View) finder.findRequiredView(source, R.id.cur_epg, "field 'curEpg'"), R.id.cur_epg, "field 'curEpg'");
        target.nextEpg = finder.castView((View) finder.findRequiredView(source, R.id.next_epg, "field 'nextEpg'"), R.id.next_epg, "field 'nextEpg'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the holder's references to its row views.
        target.icon = null;
        target.chName = null;
        target.curEpg = null;
        target.nextEpg = null;
    }
}
