// Stand-in for the unserved alpha-video library's com.meldedex.lib.MeldeDexView: a plain view that keeps the source and plays nothing.
package com.meldedex.lib;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

public class MeldeDexView extends View {
    public interface OnVideoStartedListener {
        void onVideoStarted();
    }

    public interface OnVideoEndedListener {
        void onVideoEnded();
    }

    public interface OnRenderErrorListener {
        void onRenderError(Exception error);
    }

    private Uri source;
    private boolean looping;
    private boolean packed;
    private boolean autoPlayAfterResume;
    private long loopStartMs;
    private long loopEndMs = -1;
    private OnVideoStartedListener startedListener;
    private OnVideoEndedListener endedListener;
    private MediaPlayer.OnErrorListener errorListener;
    private OnRenderErrorListener renderErrorListener;
    /** The player; none is made, as nothing decodes here. */
    protected MediaPlayer n;
    /** The player's state, set by subclasses when they release it. */
    protected yb.PlayerState C;

    public MeldeDexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No player exists: there is no decoder behind this stand-in. */
    public MediaPlayer getMediaPlayer() {
        return null;
    }

    public void setVideoFromUri(Context context, Uri uri) {
        source = uri;
    }

    public void setVideoByUrl(String url) {
        source = Uri.parse(url);
    }

    public Uri getSource() {
        return source;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setPacked(boolean packed) {
        this.packed = packed;
    }

    public void setAutoPlayAfterResume(boolean autoPlay) {
        this.autoPlayAfterResume = autoPlay;
    }

    public void setLoopStartMs(long ms) {
        loopStartMs = ms;
    }

    public void setLoopEndMs(long ms) {
        loopEndMs = ms;
    }

    public void setOnVideoStartedListener(OnVideoStartedListener listener) {
        startedListener = listener;
    }

    public void setOnVideoEndedListener(OnVideoEndedListener listener) {
        endedListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnRenderErrorListener(OnRenderErrorListener listener) {
        renderErrorListener = listener;
    }

    public void start() {
    }

    public void pause() {
    }

    /** Resumes playing (the name the views call). */
    public void g() {
        start();
    }

    /** Pauses playing (the name the views call). */
    public void f() {
        pause();
    }

    /** Stops playing (the name the room calls). */
    public void l() {
        pause();
    }

    public void release() {
        source = null;
    }
}
