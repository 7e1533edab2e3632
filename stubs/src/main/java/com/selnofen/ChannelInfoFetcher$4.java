// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): server time reply (seconds) for ChannelInfoFetcher.
package com.selnofen;

public class ChannelInfoFetcher$4 implements HttpClient.Listener {
    private final ChannelInfoFetcher fetcher;

    public ChannelInfoFetcher$4(ChannelInfoFetcher fetcher) { this.fetcher = fetcher; }

    public void onResponse(String response) {
        try {
            long server = new org.json.JSONObject(response).optLong("data") * 1000;
            if (server > 0) fetcher.timeOffset = server - System.currentTimeMillis();
        } catch (Exception ignored) {
        }
    }
}
