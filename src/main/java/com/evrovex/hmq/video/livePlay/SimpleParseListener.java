package com.evrovex.hmq.video.livePlay;

import com.evrovex.hmq.adapter.ParseResult;
import com.evrovex.hmsq.parser.js.JsParser;

/** A page parse listener that only wants the play addresses found (onParseSuccess). */
public abstract class SimpleParseListener implements JsParser.ParseListener {

    @Override
    public void onParseResult(ParseResult result) {
        onParseSuccess(result);
    }

    public void onParseSuccess(ParseResult result) {
    }
}
