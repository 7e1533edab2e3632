// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): failed request of ChannelInfoFetcher: logged; the channel stays playable.
package com.selnofen;

public class ChannelInfoFetcher$5 implements HttpClient.ErrorListener {
    private final ChannelInfoFetcher fetcher;

    public ChannelInfoFetcher$5(ChannelInfoFetcher fetcher) { this.fetcher = fetcher; }

    public void onErrorResponse(Exception error) {
        Logger.d("VideoBlock_sdk", "channel " + fetcher.channelId + " request failed: " + error);
    }
}
