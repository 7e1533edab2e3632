// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): SDK entry (init, channel listener, release).
package com.selnofen.sdk.player;

import android.content.Context;

public class d_2 {
    public interface ChannelListener { void a(com.selnofen.c.a_2 event); }

    private static ChannelListener channelListener;

    /** init */
    public static void a(Context context) { Sdk.init(context); }

    /** Listener for channel events of the SDK's channel list (this stand-in has no channel list of its own). */
    public static void a(ChannelListener listener) { channelListener = listener; }

    public static void c() { channelListener = null; }

    public static void e() { DlnaProjector.getInstance().release(); }
}
