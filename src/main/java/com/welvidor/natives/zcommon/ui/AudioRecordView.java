package com.welvidor.natives.zcommon.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.util.Logger;

import java.io.File;
import java.io.IOException;

/**
 * The zone photo's voice recorder: a button held down records from the microphone into audioPath
 * (3GP, AMR) for at most the given seconds, a recording under a second is dropped; a finished one
 * plays on a tap, and the delete button drops it. The audio area (audioLayout) shows while a voice
 * is being recorded or is kept, with its length when it holds a TextView.
 */
public class AudioRecordView extends Button {
    private static final String TAG = "AudioRecordView";

    private final String audioPath;
    private final View audioLayout;
    private final Button deleteButton;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private MediaPlayer player;
    private long startTime;
    private int seconds;
    private int maxSeconds = 60;
    private boolean audioOver;
    private boolean pressRecording;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds = (int) ((SystemClock.uptimeMillis() - startTime) / 1000);
            if (seconds >= maxSeconds) {
                Toast.makeText(getContext(), R.string.ivp_common_song_record_over, Toast.LENGTH_SHORT).show();
                stopRecording();
            } else {
                showState();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public AudioRecordView(Context context, String audioPath, View audioLayout) {
        super(context);
        this.audioPath = audioPath;
        this.audioLayout = audioLayout;
        deleteButton = new Button(context);
        deleteButton.setText(R.string.imi_delete);
        deleteButton.setOnClickListener(v -> deleteAudio());
        // "none": no storage to record to.
        setEnabled(!"none".equals(audioPath));
        showState();
    }

    /** The longest recording, in seconds. */
    public void setSeconds(int seconds) {
        maxSeconds = seconds;
    }

    /** The recorded length as the upload screen shows it, e.g. 5". */
    public String getSeconds() {
        return seconds + "\"";
    }

    public View getDeleteButton() {
        return deleteButton;
    }

    /** Whether a finished recording is kept. */
    public boolean getAudioOver() {
        return audioOver;
    }

    public MediaRecorder getRecorder() {
        return recorder;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (!audioOver && event.getAction() == MotionEvent.ACTION_DOWN) {
            pressRecording = true;
            startRecording();
        } else if (pressRecording && (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            pressRecording = false;
            stopRecording();
        } else if (audioOver && event.getAction() == MotionEvent.ACTION_UP) {
            togglePlayback();
        }
        return true;
    }

    private void startRecording() {
        new File(audioPath).getParentFile().mkdirs();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(audioPath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Logger.e(TAG, "record failed: " + e);
            recorder.release();
            recorder = null;
            Toast.makeText(getContext(), R.string.imi_live_mic_not_support, Toast.LENGTH_SHORT).show();
            return;
        }
        startTime = SystemClock.uptimeMillis();
        seconds = 0;
        handler.postDelayed(tick, 1000);
        showState();
    }

    private void stopRecording() {
        handler.removeCallbacks(tick);
        if (recorder == null) {
            return;
        }
        seconds = (int) ((SystemClock.uptimeMillis() - startTime) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            Logger.e(TAG, "stop failed: " + e);
        }
        recorder.release();
        recorder = null;
        if (seconds < 1) {
            Toast.makeText(getContext(), R.string.ivp_common_song_record_prompt, Toast.LENGTH_SHORT).show();
            deleteAudio();
            return;
        }
        audioOver = true;
        showState();
    }

    private void togglePlayback() {
        if (player != null && player.isPlaying()) {
            pausePlayback();
            return;
        }
        try {
            if (player == null) {
                player = new MediaPlayer();
                player.setDataSource(audioPath);
                player.setOnCompletionListener(mp -> showState());
                player.prepare();
            }
            player.start();
            setText(R.string.zcommon_audio_stop_play);
        } catch (IOException | RuntimeException e) {
            Logger.e(TAG, "play failed: " + e);
            releasePlayer();
        }
    }

    public void pausePlayback() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        showState();
    }

    /** Ends a recording that runs, keeping it as when the button is let go. */
    public void pauseRecording() {
        stopRecording();
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void deleteAudio() {
        releasePlayer();
        new File(audioPath).delete();
        audioOver = false;
        seconds = 0;
        showState();
    }

    private void showState() {
        if (recorder != null) {
            setText(getContext().getString(R.string.zcommon_audio_recording, seconds));
        } else if (audioOver) {
            setText(getContext().getString(R.string.zcommon_audio_play, seconds));
        } else {
            setText(R.string.ivp_common_song_press_record);
        }
        deleteButton.setVisibility(audioOver ? VISIBLE : GONE);
        if (audioLayout != null) {
            audioLayout.setVisibility(recorder != null || audioOver ? VISIBLE : GONE);
            if (audioLayout instanceof TextView) {
                ((TextView) audioLayout).setText(getSeconds());
            }
        }
    }
}
