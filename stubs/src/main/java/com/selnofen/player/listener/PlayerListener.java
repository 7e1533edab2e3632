// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): the app-facing name of the playback callbacks.
package com.selnofen.player.listener;

public interface PlayerListener extends com.selnofen.media.player.PlayerListener {
}
