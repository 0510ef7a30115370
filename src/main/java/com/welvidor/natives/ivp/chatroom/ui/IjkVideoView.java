/*
 * Plays a network video with IjkMediaPlayer into a TextureView that the view creates and hosts
 * itself, and resizes that TextureView to the video's aspect ratio. Playback opens only once both
 * a URL (setVideoUrl) and a SurfaceTexture exist. openVideo then builds a fresh player, wires the
 * listener fields and prepares asynchronously, and onPrepared starts it. currentState is updated
 * by the control methods and the player callbacks, and it gates start and pause. The
 * SurfaceTexture and Surface are kept across detach and reattach and freed only by release(),
 * while audio focus and the mute flag are applied around each player.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvidor.ivp.core.util.Timber;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 基于 IjkMediaPlayer 和 TextureView 的视频播放控件
 */
public class IjkVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {

    public static final String TAG = "IjkVideoView";
    /**
     * Values for currentState; only PREPARED through COMPLETED, with a live player, count as a
     * playback state for start and pause.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;
    /**
     * Receives error and first-frame callbacks; may be null, and each call site checks it.
     */
    public onIjkVideoViewListener listener;
    public TextureView textureView;
    /**
     * Held from the first onSurfaceTextureAvailable until release(), and handed back to the
     * TextureView on later attaches so the player keeps drawing into the same texture.
     */
    public SurfaceTexture surfaceTexture;
    /**
     * Wraps surfaceTexture; created on the first open and reused by later opens until release().
     */
    public Surface surface;
    public int currentState = STATE_IDLE;
    public String videoUrl;
    /**
     * Null before the first open and after stopPlayback; openVideo replaces it with a new instance
     * each time.
     */
    public IjkMediaPlayer mediaPlayer;
    //视频高度
    public int videoHeight;
    //视频宽度
    public int videoWidth;
    public final Context context;
    /**
     * Drawing area size in pixels, taken from onSurfaceTextureAvailable or onSurfaceChanged;
     * adjustVideoSize does nothing while the width is 0.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * Remembered so each newly opened player gets the same volume choice.
     */
    public boolean muted = false;

    /**
     * Created once per view, so every player built by openVideo is given these same listener
     * instances.
     */
    public final IMediaPlayer.OnPreparedListener preparedListener = this::onPrepared;
    public final IMediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener = this::onVideoSizeChanged;
    public final IMediaPlayer.OnInfoListener infoListener = this::onInfo;
    public final IMediaPlayer.OnCompletionListener completionListener = this::onCompletion;
    public final IMediaPlayer.OnErrorListener errorListener = this::onError2;


    public IjkVideoView(@NonNull Context context) {
        this(context, null);
    }

    public IjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The TextureView is built at construction time, so the surface callbacks can arrive as
        // soon as the view is attached.
        init();
    }

    public final void init() {
        setupTextureView();
        currentState = STATE_IDLE;
    }

    public final void setupTextureView() {
        textureView = new TextureView(context);
        // Registered before addView so this view receives the texture-available callback when the
        // TextureView is first attached.
        textureView.setSurfaceTextureListener(this);
        addView(textureView);
    }

    public final boolean isInPlaybackState() {
        // True for PREPARED, PLAYING, PAUSED and COMPLETED, and only while a player exists.
        return mediaPlayer != null
                && currentState != STATE_ERROR
                && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
    }


    public final void onPrepared(IMediaPlayer mp) {
        videoWidth = mp.getVideoWidth();
        videoHeight = mp.getVideoHeight();
        Log.d(TAG, "OnPrepared: " + videoWidth + ", " + videoHeight);
        currentState = STATE_PREPARED;

        // Playback begins as soon as preparation finishes; callers need no separate start call.
        start();
    }


    public final void onVideoSizeChanged(IMediaPlayer mediaPlayer, int width, int height, int sarNum, int sarDen) {
        Log.d(TAG, "OnVideoSizeChanged: " + width + ", " + height + ", " + sarNum
                + ", " + sarDen);
        // Marks the player prepared again, which still counts as a playback state for start and
        // pause.
        currentState = STATE_PREPARED;
        // Reads the size from the player rather than from the callback arguments, then fits it to
        // the current surface size.
        videoWidth = mediaPlayer.getVideoWidth();
        videoHeight = mediaPlayer.getVideoHeight();
        Timber.debug("surface: " + surfaceWidth + ", " + surfaceHeight);
        adjustVideoSize();
    }

    public final boolean onInfo(IMediaPlayer player, int what, int extra) {
        // Codes are matched by number and only logged, except 3, the first rendered frame, which
        // is also passed to the listener; the method always returns true.
        switch (what) {
            case 700:
                Log.d(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                break;
            case 701:
                Log.d(TAG, "MEDIA_INFO_BUFFERING_START:");
                break;
            case 702:
                Log.d(TAG, "MEDIA_INFO_BUFFERING_END:");
                break;
            case 703:
                Log.d(TAG, "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra);
                break;
            case 800:
                Log.d(TAG, "MEDIA_INFO_BAD_INTERLEAVING:");
                break;
            case 801:
                Log.d(TAG, "MEDIA_INFO_NOT_SEEKABLE:");
                break;
            case 802:
                Log.d(TAG, "MEDIA_INFO_METADATA_UPDATE:");
                break;
            case 901:
                Log.d(TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                break;
            case 902:
                Log.d(TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                break;
            case 10001:
                Log.d(TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                break;
            case 10002:
                Log.d(TAG, "MEDIA_INFO_AUDIO_RENDERING_START:");
                break;
            case 3:
                // 视频第一帧渲染时
                if (listener != null) {
                    listener.onGetFirstFrame();
                }
                Log.d(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                break;
        }
        return true;
    }


    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        Log.d(TAG, "onSurfaceTextureAvailable: " + width + ", " + height);
        // The first texture is adopted and triggers the open; later attaches put back the kept
        // texture, which the player's Surface still draws into, instead of the newly offered one.
        if (this.surfaceTexture == null) {
            this.surfaceTexture = surfaceTexture;
            openVideo();
        } else {
            this.textureView.setSurfaceTexture(this.surfaceTexture);
        }
    }


    /**
     * Left empty; size changes reach adjustVideoSize only through onSurfaceChanged.
     */
    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        Log.d(TAG, "onSurfaceTextureDestroyed: mSurfaceTexture = null " + (this.surfaceTexture == null));
        // Returning false while a texture is held tells the TextureView not to release it, so it
        // can be reattached later; after release() has nulled the field it returns true and leaves
        // the texture to the TextureView.
        return this.surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {

    }

    public final void onCompletion(IMediaPlayer mp) {
        Log.d(TAG, "OnCompletion: ");
        // COMPLETED still counts as a playback state, so start() will still call into this player.
        currentState = STATE_COMPLETED;
    }

    public final boolean onError2(IMediaPlayer mp, int what, int extra) {
        Log.d(TAG, "onError: " + what + ", " + extra);
        if (listener != null) {
            listener.onError();
        }
        // The player is kept, but start and pause do nothing until openVideo builds a new one.
        currentState = STATE_ERROR;
        return true;
    }


    /**
     * 自适应视频画面的高宽比
     */
    public final void adjustVideoSize() {
        // Needs a known video size, a TextureView and a measured surface width; before onPrepared
        // or the first surface callback it returns without touching the layout.
        if (videoWidth <= 0 || videoHeight <= 0
                || textureView == null
                || surfaceWidth <= 0) {
            return;
        }

        //视频宽高比
        float videoRatio = Math.round((float) videoWidth / (float) videoHeight * 100) / 100f;
        //surface View 宽高比
        float surfaceRatio = Math.round((float) surfaceWidth / (float) surfaceHeight * 100) / 100f;

        //视频画面的实际宽、高
        int finalW;
        int finalH;
        // Ratios are rounded to two decimals only for this comparison; the sizes use exact integer
        // math. Example: a 1280x720 video (1.78) on a 1080x1920 surface (0.56) takes the else
        // branch, giving a height of 1920 and a width of 1280*1920/720 = 3413, so the view is
        // wider than the surface and covers it.
        if (surfaceRatio >= videoRatio) {
            //此时根据 surfaceWidth 求出实际要显示的高度
            finalW = surfaceWidth;
            finalH = videoHeight * finalW / videoWidth;
        } else {
            //此时根据surfaceHeight求出实际要显示的宽度
            finalH = surfaceHeight;
            finalW = videoWidth * finalH / videoHeight;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(finalW, finalH);
        // Centre gravity splits any part that overflows the parent equally on both sides.
        layoutParams.gravity = Gravity.CENTER;
        textureView.setLayoutParams(layoutParams);
    }


    public void requestAudioFocus() {
        AudioManager am = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            // No focus-change listener is passed, so this view is not told when it loses audio
            // focus.
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public void releaseAudioFocus() {
        AudioManager am = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.abandonAudioFocus(null);
        }
    }

    public void setListener(onIjkVideoViewListener listener) {
        this.listener = listener;
    }

    /**
     * Hook for external size changes; stores the new size and refits the video at once.
     */
    public void onSurfaceChanged(int width, int height) {
        Timber.debug("onSurfaceChanged: " + width + ", " + height);
        surfaceWidth = width;
        surfaceHeight = height;
        adjustVideoSize();
    }

    /**
     * Callbacks for the host: onError comes from the player's error callback, and onGetFirstFrame
     * fires when the first video frame renders.
     */
    public interface onIjkVideoViewListener {
        void onError();

        void onGetFirstFrame();
    }


    public final void openVideo() {
        // Both the URL and the texture are required. A missing texture is retried from
        // onSurfaceTextureAvailable, but a URL set after the texture is available needs resume()
        // to open.
        if (videoUrl == null) {
            Log.d(TAG, "openMediaPlayer: not ready for playback just yet, video url not set");
            return;
        }
        if (surfaceTexture == null) {
            Log.d(TAG, "openMediaPlayer: not ready for playback just yet, surface texture not available");
            return;
        }

        // Any previous player is reset and released first, so each view holds at most one player.
        stopPlayback();
        requestAudioFocus();

        try {
            // The options below are set before setDataSource and prepareAsync so they apply to
            // this player's preparation.
            mediaPlayer = new IjkMediaPlayer();

            // 设置边缓边播
            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0);
            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 256 * 1000);
            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);

            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 3);

            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);

            // 不在后台运行
            mediaPlayer.setKeepInBackground(false);

            // 播放时屏幕常亮
            mediaPlayer.setScreenOnWhilePlaying(true);

            mediaPlayer.setOnInfoListener(infoListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            // Re-applies the remembered mute state now that mediaPlayer points to the new player.
            if (muted) {
                mute();
            } else {
                unmute();
            }

            Log.d(TAG, "openMediaPlayer: " + videoUrl);
            mediaPlayer.setDataSource(videoUrl);
            // One Surface per kept texture; later opens hand the same Surface to the new player.
            if (surface == null) {
                surface = new Surface(surfaceTexture);
            }
            mediaPlayer.setSurface(surface);
            // Returns at once; later, onPrepared records the video size and starts playback, or
            // onError2 sets the error state.
            mediaPlayer.prepareAsync();
            currentState = STATE_PREPARING;
        } catch (IOException e) {
            e.printStackTrace();
            currentState = STATE_ERROR;
        }
    }

    public void setVideoUrl(String videoUrl) {
        Log.d(TAG, "setVideoUrl: " + videoUrl);
        this.videoUrl = videoUrl;
    }

    public void pause() {
        if (isInPlaybackState()) {
            // Acts only while the player is actually playing, so a second pause, or a pause while
            // prepared, changes nothing and keeps audio focus.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                releaseAudioFocus();
                currentState = STATE_PAUSED;
            }
        }
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            // Reset before release, then dropped, so isInPlaybackState stays false until the next
            // open.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
        }
        // Audio focus is abandoned even when there was no player.
        releaseAudioFocus();
    }

    public void reset() {
        // Unlike stopPlayback, keeps the player instance and audio focus; IDLE blocks start and
        // pause until openVideo replaces the player.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            currentState = STATE_IDLE;
        }
    }

    public void resume() {
        // Reopens from the URL with a new player rather than continuing the paused one, and
        // requests focus even when openVideo returned early.
        openVideo();
        requestAudioFocus();
    }

    public void release() {
        // The player is stopped before its Surface and texture are freed; with surfaceTexture
        // null, the next onSurfaceTextureAvailable adopts a fresh texture and opens playback
        // again.
        stopPlayback();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    public void receiveVideo(int resumed) {
        // Passes the value straight to the player's native method; with no player it only logs.
        if (mediaPlayer == null) {
            Log.e("ijkVideoView", "==> receiveVideo mMediaPlayer == null");
            return;
        }
        Log.d("ijkVideoView", "receiveVideo mMediaPlayer != null: " + resumed);
        mediaPlayer.native_receive_video(resumed);
    }

    public void mute() {
        // The flag is set even without a player, so the next openVideo applies it.
        muted = true;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0, 0);
        }
    }

    public void unmute() {
        muted = false;
        AudioManager am = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            int streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Volume is raised only when the music stream is audible; at stream volume 0 the
            // player keeps whatever volume it had.
            if (mediaPlayer != null && streamVolume > 0) {
                mediaPlayer.setVolume(1f, 1f);
            }
        }
    }

}
