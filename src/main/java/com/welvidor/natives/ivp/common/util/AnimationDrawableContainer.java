/*
 * Drives a frame-by-frame animation on an ImageView. start posts a FramesSequenceAnimation to
 * handler. Each run advances currentIndex, starts a GetImageDrawableTask to decode that frame's
 * resource off the main thread, and reposts itself after the frame's duration. The decode task
 * sets the result on the view and reports the index to frameChangedListener. running, inProgress
 * and currentIndex are shared by the public methods, the runnable and the task. setView must be
 * called before start, because the runnable dereferences viewRef without a null check.
 */
package com.welvidor.natives.ivp.common.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * Plays a frame sequence, decoding every frame into one bitmap, cachedBitmap, which each decode
 * reuses as inBitmap; the view shows a copy of it. Frames should share one size so every decode
 * fits the previous bitmap.
 */
public class AnimationDrawableContainer {
    /**
     * Ordered frames; currentIndex indexes into this list.
     */
    public ArrayList<AnimationFrame> frames;
    /**
     * running records whether start or stop was called last, while inProgress records whether a
     * runnable chain is actually active.
     */
    public boolean running;
    public Handler handler;
    public SoftReference<ImageView> viewRef;
    /**
     * Written by the background decode and reused as inBitmap by the next decode.
     */
    public Bitmap cachedBitmap;
    /**
     * Starts at -1 so the first advance yields 0. Only init resets it, so after the last frame a
     * later start goes straight past the end and fires the stopped listener again.
     */
    public int currentIndex;
    public boolean inProgress;
    public AnimationDrawableContainer.OnAnimationFrameChangedListener frameChangedListener;
    public AnimationDrawableContainer.OnAnimationStoppedListener stoppedListener;

    /**
     * Every id gets the same duration in milliseconds. For example, three ids with 100 give one
     * pass of about 300 ms.
     */
    public AnimationDrawableContainer(int[] resourceIds, int durationPerFrame) {
        // init must run first, since it creates the frames list that addFrame writes into.
        this.init();
        int[] ids = resourceIds;
        int count = resourceIds.length;

        for(int index = 0; index < count; ++index) {
            int resId = ids[index];
            this.addFrame(resId, durationPerFrame);
        }

        this.cachedBitmap = null;
    }

    public void addFrame(int resId, int duration) {
        this.frames.add(new AnimationDrawableContainer.AnimationFrame(resId, duration));
    }

    public void insertFrame(int index, int resId, int duration) {
        this.frames.add(index, new AnimationDrawableContainer.AnimationFrame(resId, duration));
    }

    /**
     * Increments before checking. With 3 frames, successive calls return frames 0, 1 and 2, then
     * null with the stopped listener called. currentIndex keeps growing on each later call.
     */
    public final AnimationDrawableContainer.AnimationFrame advanceFrame() {
        ++this.currentIndex;
        if (this.currentIndex >= this.frames.size()) {
            if (this.stoppedListener != null) {
                this.stoppedListener.onAnimationStopped();
            }

            this.inProgress = false;
            return null;
        } else {
            return this.frames.get(this.currentIndex);
        }
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so the object must be built on
     * a thread that has one. Runnables then run on that thread. The frames list is replaced by an
     * empty one.
     */
    public final void init() {
        this.frames = new ArrayList();
        this.handler = new Handler();
        if (this.inProgress) {
            this.stop();
        }

        this.running = false;
        this.inProgress = false;
        this.currentIndex = -1;
    }

    public boolean isInProgress() {
        return this.inProgress;
    }

    public void clearFrames() {
        this.frames.clear();
    }

    public void removeFrame(int index) {
        this.frames.remove(index);
    }

    public void setFrame(int index, int resId, int duration) {
        this.frames.set(index, new AnimationDrawableContainer.AnimationFrame(resId, duration));
    }

    public void setView(ImageView view) {
        this.viewRef = new SoftReference(view);
    }

    public void setOnFrameChangedListener(AnimationDrawableContainer.OnAnimationFrameChangedListener onFrameChangedListener) {
        this.frameChangedListener = onFrameChangedListener;
    }

    public void setOnAnimationStoppedListener(AnimationDrawableContainer.OnAnimationStoppedListener onAnimationStoppedListener) {
        this.stoppedListener = onAnimationStoppedListener;
    }

    /**
     * The inProgress guard stops a second runnable chain from being posted while one is active.
     * After a pause caused by a hidden view, inProgress is false, so start resumes with the next
     * frame.
     */
    public synchronized void start() {
        this.running = true;
        if (!this.inProgress) {
            Handler handler = this.handler;
            AnimationDrawableContainer.FramesSequenceAnimation animation = new FramesSequenceAnimation();
            handler.post(animation);
        }
    }

    /**
     * Removes every pending post on this handler, including the next scheduled frame. A decode
     * task already under way still sets its bitmap and fires frameChangedListener. stoppedListener
     * is not called and currentIndex is not reset.
     */
    public synchronized void stop() {
        this.running = false;
        this.inProgress = false;
        this.handler.removeCallbacksAndMessages((Object)null);
    }

    public class FramesSequenceAnimation implements Runnable {
        @Override
        public void run() {
            ImageView imageView = AnimationDrawableContainer.this.viewRef.get();
            if (AnimationDrawableContainer.this.running && imageView != null) {
                AnimationDrawableContainer.this.inProgress = true;
                // A hidden view ends the chain quietly, without stoppedListener, and start must be
                // called again to continue.
                if (imageView.isShown()) {
                    AnimationDrawableContainer.AnimationFrame frame = AnimationDrawableContainer.this.advanceFrame();
                    // Null means the end was reached. advanceFrame has already notified
                    // stoppedListener, so nothing is reposted.
                    if (frame != null) {
                        (new AnimationDrawableContainer.GetImageDrawableTask(imageView)).execute(new Integer[]{frame.getResourceId()});
                        // The next step is timed from now rather than from the end of the decode.
                        // A decode slower than the frame duration lets steps overlap.
                        AnimationDrawableContainer.this.handler.postDelayed(this, (long)frame.getDuration());
                    }
                } else {
                    AnimationDrawableContainer.this.inProgress = false;
                }

            } else {
                // Reached after stop or once the view has been collected through the soft
                // reference. The chain ends and stoppedListener is told.
                AnimationDrawableContainer.this.inProgress = false;
                if (AnimationDrawableContainer.this.stoppedListener != null) {
                    AnimationDrawableContainer.this.stoppedListener.onAnimationStopped();
                }

            }
        }

		public FramesSequenceAnimation() {
		}
    }

    public class GetImageDrawableTask extends AsyncTask<Integer, Void, Drawable> {
        public ImageView imageView;

        public GetImageDrawableTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        @SuppressLint({"NewApi"})
        public Drawable doInBackground(Integer... resourceId) {
            // inMutable is needed for a decode to write into a reused bitmap via inBitmap. Reuse
            // works only when the new frame fits the previous bitmap.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            if (AnimationDrawableContainer.this.cachedBitmap != null) {
                options.inBitmap = AnimationDrawableContainer.this.cachedBitmap;
            }
            AnimationDrawableContainer.this.cachedBitmap = BitmapFactory.decodeResource(this.imageView.getContext().getResources(), resourceId[0].intValue(), options);
            Bitmap decoded = AnimationDrawableContainer.this.cachedBitmap;
            // The copy is needed because the next decode overwrites cachedBitmap in place, so the
            // view keeps its own copy that later decodes do not change.
            Bitmap shown = decoded == null ? null : decoded.copy(decoded.getConfig(), false);
            return new BitmapDrawable(this.imageView.getContext().getResources(), shown);
        }

        @Override
        public void onPostExecute(Drawable result) {
            super.onPostExecute(result);
            if (result != null) {
                this.imageView.setImageDrawable(result);
            }

            if (AnimationDrawableContainer.this.frameChangedListener != null) {
                // currentIndex is read at completion, so it may already be ahead if the runnable
                // advanced before this decode finished.
                AnimationDrawableContainer.this.frameChangedListener.onFrameChanged(AnimationDrawableContainer.this.currentIndex);
            }

        }
    }

    public interface OnAnimationStoppedListener {
        void onAnimationStopped();
    }

    public interface OnAnimationFrameChangedListener {
        void onFrameChanged(int index);
    }

    /**
     * One frame: a drawable resource id and how long it stays shown, in milliseconds, before the
     * next step.
     */
    public class AnimationFrame {
        public int resourceId;
        public int duration;

        public AnimationFrame(int resourceId, int duration) {
            this.resourceId = resourceId;
            this.duration = duration;
        }

        public int getDuration() {
            return this.duration;
        }

        public int getResourceId() {
            return this.resourceId;
        }
    }
}
