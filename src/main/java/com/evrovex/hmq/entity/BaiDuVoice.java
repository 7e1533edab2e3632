package com.evrovex.hmq.entity;

import java.util.List;

/** A speech recognizer result (JSON of the "asr.partial" event). */
public class BaiDuVoice {
    public List<String> results_recognition;
    public String best_result;
    public String result_type;
    public int error;
}
