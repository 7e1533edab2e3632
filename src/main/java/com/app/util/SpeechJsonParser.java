package com.app.util;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads the text out of a speech dictation (IAT) result: {"ws":[{"cw":[{"w":"..."}]}, ...]}. */
public class SpeechJsonParser {

    /** The first candidate word of every segment, joined; "" for null or unreadable JSON. */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        if (json == null) {
            return "";
        }
        try {
            JSONArray words = new JSONObject(json).optJSONArray("ws");
            if (words == null) {
                return "";
            }
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).optJSONArray("cw");
                if (candidates != null && candidates.length() > 0) {
                    text.append(candidates.getJSONObject(0).optString("w"));
                }
            }
        } catch (Exception e) {
            return text.toString();
        }
        return text.toString();
    }
}
