/*
 * Text view that, on each attach to a window, creates a new Handler and TaskRunner and runs the
 * runner; detaching only sets the detached flag. setRemainTime turns a remaining duration in
 * milliseconds into an absolute wall-clock end time.
 */
package com.welvidor.natives.ivp.common.util;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.chat.TaskRunner;

/**
 * Clock text view counting towards an end time set by {@link #setRemainTime(long)}.
 */
public class CustomDigitalClock extends AppCompatTextView {

    public TaskRunner taskRunner;
    public long endTime;
    public Handler handler;

    public ClockListener clockListener;

    public CustomDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean detached = false;

    @Override
    public final void onAttachedToWindow() {
        // The flag is cleared first, so a view that is attached again after a detach is no longer
        // marked as detached.
        detached = false;
        super.onAttachedToWindow();
        handler = new Handler();
        taskRunner = new TaskRunner(14, this);
        taskRunner.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    public void setClockListener(ClockListener clockListener) {
        this.clockListener = clockListener;
    }

    public void setRemainTime(long endTime) {
        // The argument is a duration: 60000 puts the end one minute after the current time.
        this.endTime = System.currentTimeMillis() + endTime;
    }
}
