package com.evrovex.hmq.util;

import android.app.Activity;
import android.content.Context;

import com.baidu.speech.EventListener;

/**
 * Speech input for danmaku over the Baidu speech SDK. The SDK is not in this build (its stand-in has no recognizer):
 * start answers at once with "asr.finish" carrying error "not available", so the screen goes back to "按住说".
 */
public class VoiceRecognizer {
    private static EventListener listener;

    public static void init(Context context, EventListener eventListener) {
        listener = eventListener;
    }

    public static void start(Activity activity) {
        if (listener != null) {
            listener.onEvent("asr.finish", "{\"error\":7,\"desc\":\"not available\",\"best_result\":\"\"}", null, 0, 0);
        }
    }

    public static void stop() {
    }
}
