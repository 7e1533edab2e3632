package com.evrovex.hmq.video.livePlay;

import com.evrovex.hmsq.parser.js.JsParser;

/** A JsParser listener that overrides only what it needs (every callback has an empty default). */
public class ParseListenerAdapter implements JsParser.ParseListener {
}
