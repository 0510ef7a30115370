package com.welvidor.natives.zcommon.util;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.welvidor.natives.zcommon.AppConfig;

import java.io.File;

/**
 * Records a voice clip into AppConfig.VOICE_DIR and plays clips back: one recording and one
 * playback at a time.
 */
public class FileHelper {
    private static final String NONE = "none";

    private MediaRecorder recorder;
    private MediaPlayer player;
    private String recordingFile = NONE;

    /**
     * With true, names the next recording's file (a new one in AppConfig.VOICE_DIR) and returns it;
     * with false, returns the file of the last recording, "none" when there is none.
     */
    public String setRecording(boolean start) {
        if (start) {
            File dir = new File(AppConfig.VOICE_DIR);
            dir.mkdirs();
            recordingFile = new File(dir, "song_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
        }
        return recordingFile;
    }

    /** Starts recording the microphone into the file setRecording(true) named. */
    public void startRecording() {
        stopRecording();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordingFile);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Logger.error("FileHelper", "recording failed: " + e);
            recorder.release();
            recorder = null;
        }
    }

    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            Logger.warn("FileHelper", "nothing recorded: " + e);
        }
        recorder.release();
        recorder = null;
    }

    /** Deletes the last recording's file; setRecording(false) answers "none" until the next one. */
    public void deleteRecording() {
        stopRecording();
        if (!NONE.equals(recordingFile)) {
            new File(recordingFile).delete();
        }
        recordingFile = NONE;
    }

    /** Plays the clip at path (a file or a URL), stopping one that plays; seconds is its length as shown. */
    public void play(String path, int seconds) {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
            Logger.info("FileHelper", "playing " + path + " (" + seconds + "\")");
        } catch (Exception e) {
            Logger.error("FileHelper", "cannot play " + path + ": " + e);
            player.release();
            player = null;
        }
    }
}
