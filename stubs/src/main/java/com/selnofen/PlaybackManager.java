// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): ties the controller's lifetime to the activity.
package com.selnofen;

public class PlaybackManager implements PlayerContract.PlaybackLifecycle {
    private PlayerContract.PlayerController controller;

    public void setPlayerController(PlayerContract.PlayerController controller) { this.controller = controller; }

    public void release() { controller = null; }
}
