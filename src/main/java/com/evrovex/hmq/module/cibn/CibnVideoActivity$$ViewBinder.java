/*
 * Connects the video activity's two TextView fields to views in its layout. bind looks up each
 * view by ID as a required view and casts it to TextView, and unbind sets both fields back to
 * null.
 */
package com.evrovex.hmq.module.cibn;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrovex.hmq.R;

/**
 * CibnVideoActivity 的 ViewBinder
 */
public class CibnVideoActivity$$ViewBinder<T extends CibnVideoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The field description is passed to both the lookup and the cast, so either step can name
        // the field it was resolving.
        target.mChannelNameTv = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_channel_name, "field 'mChannelNameTv'"), R.id.tv_channel_name, "field 'mChannelNameTv'");
        target.mChannelPlayNameTv = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_channel_play_name, "field 'mChannelPlayNameTv'"), R.id.tv_channel_play_name, "field 'mChannelPlayNameTv'");
    }

    @Override
    public void unbind(T target) {
        target.mChannelNameTv = null;
        target.mChannelPlayNameTv = null;
    }
}
