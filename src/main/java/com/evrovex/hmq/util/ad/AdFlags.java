package com.evrovex.hmq.util.ad;

/** Ad state shared by the screens. */
public class AdFlags {
    /** The viewer closed the pause ad (no pause ad until the player screen clears it again). */
    public static boolean pauseAdClosed;
}
