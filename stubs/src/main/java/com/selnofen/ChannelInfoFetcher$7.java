// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): request headers of the EPG request.
package com.selnofen;

import java.util.HashMap;

public class ChannelInfoFetcher$7 extends HashMap<String, String> {
    public ChannelInfoFetcher$7(ChannelInfoFetcher fetcher) {
        put("Accept", "application/json");
    }
}
