// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): SDK switches.
package com.selnofen;

public class SdkConfig {
    public static boolean umengEnabled = false;
}
