package com.evrovex.hmq.video.parser;

import android.content.Context;
import android.os.Bundle;

import com.evrovex.hmq.adapter.ParseResult;
import com.evrovex.hmsq.parser.js.JsParser;

import java.util.ArrayList;

/**
 * Parser used when the script parser is off: resolves a page address to media addresses through JsParser and hands
 * them on as a segment bundle ("urls", "seconds", "sizes" (0 = unknown), "m3u8" false). pause() and stop() drop a pending
 * result (the caller starts again with startParse).
 */
public class FallbackVideoParser {

    public interface ParserListener {
        void onStart();

        void onBundleReady(Bundle bundle);

        void onUrlReady(String url);

        void onUrlListReady(ArrayList<String> urlList);

        void onError();

        void onCancel();
    }

    private final Context context;
    private ParserListener listener;
    private int generation;

    public FallbackVideoParser(Context context) {
        this.context = context;
    }

    public void setListener(ParserListener listener) {
        this.listener = listener;
    }

    /** The full-screen player's form of the listener (the address list comes as onSourcesParsed; onReset before a parse). */
    public interface ParseCallback {
        void onSourcesParsed(ArrayList<String> urls);

        void onExtra(Bundle bundle);

        void onReset();

        void onParseError();

        void onParseDone();

        /** A single resolved address (this parser always hands on the list instead). */
        void onUrlResolved(String url);
    }

    public void setParseCallback(final ParseCallback callback) {
        setListener(new ParserListener() {
            public void onStart() { callback.onReset(); }
            public void onBundleReady(Bundle bundle) { callback.onExtra(bundle); callback.onParseDone(); }
            public void onUrlReady(String url) { }
            public void onUrlListReady(ArrayList<String> urlList) { callback.onSourcesParsed(urlList); }
            public void onError() { callback.onParseError(); }
            public void onCancel() { }
        });
    }

    /** The clip list's form of the listener. */
    public interface VideoUrlListener {
        void onParseStart();

        void onStringResult(String url);

        void onUrlListResult(ArrayList<String> urls);

        void onBundleResult(Bundle bundle);

        void onParseFailed();

        void onParseComplete();
    }

    public void setListener(final VideoUrlListener l) {
        setListener(new ParserListener() {
            public void onStart() { l.onParseStart(); }
            public void onBundleReady(Bundle bundle) { l.onBundleResult(bundle); l.onParseComplete(); }
            public void onUrlReady(String url) { l.onStringResult(url); }
            public void onUrlListReady(ArrayList<String> urlList) { l.onUrlListResult(urlList); }
            public void onError() { l.onParseFailed(); }
            public void onCancel() { }
        });
    }

    public void startParse(String url, boolean download, String referer, boolean parse) {
        final int current = ++generation;
        if (listener != null) listener.onStart();
        JsParser parser = new JsParser();
        parser.setListener(new JsParser.ParseListener() {
            @Override
            public void onVideoReady(ParseResult result) {
                if (current != generation || listener == null) return;
                if (result.urls == null || result.urls.isEmpty()) {
                    listener.onError();
                    return;
                }
                ArrayList<String> urls = new ArrayList<>(result.urls);
                listener.onUrlListReady(urls);
                listener.onUrlReady(urls.get(0));
                Bundle bundle = new Bundle();
                bundle.putStringArray("urls", urls.toArray(new String[0]));
                String[] seconds = new String[urls.size()];
                java.util.Arrays.fill(seconds, "0");
                bundle.putStringArray("seconds", seconds);
                bundle.putLongArray("sizes", new long[urls.size()]);
                bundle.putBoolean("m3u8", false);
                listener.onBundleReady(bundle);
            }
        });
        parser.startParse(url, download, referer, JsParser.TYPE_VIDEO);
    }

    /** Whether an address is a page to resolve (not a media file the player opens directly). */
    public boolean needParse(String url) {
        return url != null && !url.matches("(?i)[^?#]+\\.(m3u8|mp4|flv|mp3|m4a|aac|wav|ogg)([?#].*)?");
    }

    public void pause() {
        generation++;
    }

    public void stop() {
        generation++;
    }
}
