// Stand-in for iFlytek speech SDK: cloud speech recognizer; the cloud engine is not reachable here, so a session ends in onError.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    public static final int ERROR_NO_NETWORK = 20001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private RecognizerListener session;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.handler.post(() -> listener.onInit(0));
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public int startListening(RecognizerListener listener) {
        session = listener;
        handler.post(() -> {
            if (session == listener) {
                session = null;
                listener.onError(new SpeechError(ERROR_NO_NETWORK, "speech cloud not reachable (stand-in SDK)"));
            }
        });
        return 0;
    }

    public boolean isListening() {
        return session != null;
    }

    /** Ends recording; the session still answers (here: with the error). */
    public void stopListening() {
    }

    public void cancel() {
        session = null;
    }

    public boolean destroy() {
        session = null;
        return true;
    }
}
