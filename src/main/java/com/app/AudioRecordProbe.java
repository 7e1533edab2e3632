/*
 * Tests whether audio can really be captured by opening a 44.1 kHz mono 16-bit PCM recorder on the
 * default source, starting it and reading one buffer. A start exception or an empty read gives
 * STATE_NO_PERMISSION, a recorder that does not report the recording state after start gives
 * STATE_RECORDING, and a positive read gives STATE_SUCCESS. Every exit path releases the recorder.
 */
package com.app;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * @ClassName AudioRecordProbe
 * @Description 录音权限探测
 */
public class AudioRecordProbe {
    public static final int STATE_RECORDING = -1;         // 正在录音中
    public static final int STATE_NO_PERMISSION = -2;     // 未获取权限
    public static final int STATE_SUCCESS = 1;            // 成功

    /**
     * 判断是否存在录音权限
     *
     * @return -1 正在录音中 1 成功 -2 未获取权限
     */
    public static int probeAudioRecord() {
        // 音频获取源
        int audioSource = MediaRecorder.AudioSource.DEFAULT;
        // 设置音频采样率
        int sampleRateInHz = 44100;
        // 设置音频的录制的声道，CHANNEL_IN_MONO为单声道
        int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        // 音频数据格式:PCM 16位每个样本
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // 缓冲区字节大小
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        // The recorder buffer is 100 times the platform minimum in bytes, while the probe reads at
        // most minBufferSize shorts once.
        AudioRecord audioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, minBufferSize * 100);
        short[] point = new short[minBufferSize];
        try {
            // 开始录制音频
            audioRecord.startRecording();
        } catch (Exception e) {
            // Freed here because the method returns before reaching the stop and release calls
            // below.
            audioRecord.release();
            return STATE_NO_PERMISSION;
        }
        // 判断是否正在录音
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
            audioRecord.release();
            return STATE_RECORDING;
        } else {
            // read returns the count of shorts read, or zero or a negative error code, and those
            // are mapped to no permission.
            int read = audioRecord.read(point, 0, point.length);
            if (read <= 0) {
                audioRecord.stop();
                audioRecord.release();
                return STATE_NO_PERMISSION;
            } else {
                audioRecord.stop();
                audioRecord.release();
                return STATE_SUCCESS;
            }
        }
    }
}
