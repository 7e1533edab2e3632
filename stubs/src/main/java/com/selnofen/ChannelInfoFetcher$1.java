// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): stream info reply for ChannelInfoFetcher.
package com.selnofen;

public class ChannelInfoFetcher$1 implements HttpClient.Listener {
    private final ChannelInfoFetcher fetcher;

    public ChannelInfoFetcher$1(ChannelInfoFetcher fetcher) { this.fetcher = fetcher; }

    public void onResponse(String response) {
        try {
            org.json.JSONObject d = new org.json.JSONObject(response).optJSONObject("data");
            fetcher.streamBlocked = d != null && d.optInt("block") == 1;
        } catch (Exception e) {
            fetcher.streamBlocked = false;
        }
        fetcher.report();
    }
}
