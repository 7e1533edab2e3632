// Stand-in for Baidu speech SDK: recognizer event callback (the app implements it; no recognizer runs here).
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
