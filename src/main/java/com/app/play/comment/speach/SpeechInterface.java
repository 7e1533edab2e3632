/*
 * Callback that receives a speech recognition result as text.
 */
package com.app.play.comment.speach;

public interface SpeechInterface {

    void showSpeechResult(String result);

}
