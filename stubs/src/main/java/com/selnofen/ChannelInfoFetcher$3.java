// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): end of a ChannelInfoFetcher request.
package com.selnofen;

public class ChannelInfoFetcher$3 implements HttpClient.Finished {
    private final ChannelInfoFetcher fetcher;

    public ChannelInfoFetcher$3(ChannelInfoFetcher fetcher) { this.fetcher = fetcher; }

    public void onFinished() { Logger.v("VideoBlock_sdk", "request done for " + fetcher.channelId); }
}
