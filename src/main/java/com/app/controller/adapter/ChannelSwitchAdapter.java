/*
 * Pager adapter with two pages: page 0 is a ChannelListFragment built from the channel and stream
 * list, and page 1 is an EpgListFragment for the channel. The setters must run before the pager
 * first asks for a page, because FragmentPagerAdapter keeps fragments once they are created, so
 * later setter calls do not reach pages that already exist.
 */
package com.app.controller.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.controller.ChannelListFragment;
import com.app.controller.EpgListFragment;
import com.app.data.entity.Channel;
import com.app.service.response.RspAllStream;

import org.jetbrains.annotations.NotNull;

public final class ChannelSwitchAdapter extends FragmentPagerAdapter {
    public Channel mChannel;
    public RspAllStream mRspAllStream;

    public ChannelSwitchAdapter(@NotNull FragmentManager fm) {
        super(fm);
    }

    @NotNull
    @Override
    public Fragment getItem(int i) {
        return i == 0 ? ChannelListFragment.Companion.newInstance(mChannel,mRspAllStream): EpgListFragment.Companion.newInstance(mChannel);
    }

    @Override
    public int getCount() {
        return 2;
    }

    public final void setChannel(Channel channel) {
        this.mChannel = channel;
    }

    public final void setStreams(RspAllStream rspStreams) {
        this.mRspAllStream = rspStreams;
    }

}
