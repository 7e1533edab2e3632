// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): EPG list reply for ChannelInfoFetcher.
package com.selnofen;

public class ChannelInfoFetcher$8 implements HttpClient.Listener {
    private final ChannelInfoFetcher fetcher;

    public ChannelInfoFetcher$8(ChannelInfoFetcher fetcher) { this.fetcher = fetcher; }

    public void onResponse(String response) {
        fetcher.blockedWindows.clear();
        try {
            org.json.JSONArray list = new org.json.JSONObject(response).optJSONArray("data");
            for (int i = 0; list != null && i < list.length(); i++) {
                org.json.JSONObject e = list.getJSONObject(i);
                if (e.optInt("block") == 1) fetcher.blockedWindows.add(new long[] {e.optLong("start_time") * 1000, e.optLong("end_time") * 1000});
            }
        } catch (Exception ignored) {
        }
    }
}
