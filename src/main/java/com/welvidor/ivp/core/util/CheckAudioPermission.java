/*
 * Probes whether the microphone can really record: it builds an AudioRecord from the static 44.1
 * kHz stereo 16-bit settings, starts it, and checks that it reached the recording state. Both
 * outcomes release the shared recorder field and set it back to null, so each call builds a fresh
 * instance.
 */
package com.welvidor.ivp.core.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class CheckAudioPermission {
    /**
     * 录制来源为麦克风
     */
    public static int audioSource = MediaRecorder.AudioSource.MIC;
    /**
     * 录制采样率
     */
    public static int sampleRate = 44100;
    /**
     * 声音通道 立体声
     */
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    /**
     * 编码方式 pcm16位每次采样
     */
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * 最小缓冲区大小
     */
    public static int minBufferSize;
    /**
     * 录制 实例
     */
    public static AudioRecord recorder;

    public static boolean canRecordAudio() {
        minBufferSize = 0;
        minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        if (recorder == null) {
            recorder = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, minBufferSize);
        }
        //开始录音
        try {
            recorder.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        //判断是否成功
        if (recorder.getRecordingState() == 3) {
            recorder.stop();
            recorder.release();
            recorder = null;
            return true;
        }
        recorder.release();
        recorder = null;
        return false;
    }
}
