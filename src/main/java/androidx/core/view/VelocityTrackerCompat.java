/*
 * Wraps the platform VelocityTracker so callers can read velocity on any axis at any API level. On
 * API 34 and up, axis queries go straight to the platform through the nested a_2. Below 34, X and
 * Y come from the tracker's own getters, and other axes come from a VelocityTrackerState kept in
 * map a and keyed by tracker. Callers must feed movements through a and compute through c or d
 * before reading e, so the side state sees the same events and units as the tracker. b and k reset
 * or release the tracker and drop its entry through l.
 */
package androidx.core.view;

import android.os.Build;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.annotation.ReplaceWith;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.util.Collections;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;
import java.util.WeakHashMap;

import velocity.VelocityTrackerState;

public final class VelocityTrackerCompat {
    /**
     * Keys are held weakly, so a tracker that is garbage collected without k or l takes its state
     * with it. The synchronized wrapper makes each single map call atomic, but not a sequence of
     * calls.
     */
    public static Map<VelocityTracker, VelocityTrackerState> a = Collections.synchronizedMap(new WeakHashMap<>());

    public static void a(VelocityTracker velocityTracker, MotionEvent motionEvent) {
        velocityTracker.addMovement(motionEvent);
        // before API 34, rotary encoder events are tracked by a separate state
        if (Build.VERSION.SDK_INT < 34 && motionEvent.getSource() == 4194304) {
            // State is created lazily on the first matching event, so trackers that never see one
            // have no entry and g returns null for them.
            if (!a.containsKey(velocityTracker)) {
                a.put(velocityTracker, new VelocityTrackerState());
            }
            a.get(velocityTracker).addMovement(motionEvent);
        }
    }

    public static void b(VelocityTracker velocityTracker) {
        velocityTracker.clear();
        // Dropping the side state along with clear() means the next event starts a fresh state
        // instead of mixing in old samples.
        l(velocityTracker);
    }

    public static void c(VelocityTracker velocityTracker, int units) {
        // A cap of Float.MAX_VALUE leaves the computed velocity effectively unclamped.
        d(velocityTracker, units, Float.MAX_VALUE);
    }

    public static void d(VelocityTracker velocityTracker, int units, float maxVelocity) {
        velocityTracker.computeCurrentVelocity(units, maxVelocity);
        // Only trackers that received matching events before API 34 have state; all others skip
        // this step.
        VelocityTrackerState state = g(velocityTracker);
        if (state != null) {
            state.computeCurrentVelocity(units, maxVelocity);
        }
    }

    /**
     * Below API 34, axis 0 maps to getXVelocity and axis 1 to getYVelocity. Any other axis, for
     * example 26, reads state.getVelocity(26) when state exists and returns 0 otherwise. Values
     * reflect the last c or d call.
     */
    public static float e(VelocityTracker velocityTracker, int axis) {
        if (Build.VERSION.SDK_INT >= 34) {
            return a_2.a(velocityTracker, axis);
        }
        if (axis == 0) {
            return velocityTracker.getXVelocity();
        }
        if (axis == 1) {
            return velocityTracker.getYVelocity();
        }
        VelocityTrackerState state = g(velocityTracker);
        if (state != null) {
            return state.getVelocity(axis);
        }
        return 0.0f;
    }

    public static float f(VelocityTracker velocityTracker, int axis, int pointerId) {
        if (Build.VERSION.SDK_INT >= 34) {
            return a_2.b(velocityTracker, axis, pointerId);
        }
        if (axis == 0) {
            return velocityTracker.getXVelocity(pointerId);
        }
        // Unlike e, this per-pointer path never consults the side state, so below API 34 every
        // axis other than 0 and 1 returns 0.
        return axis != 1 ? 0.0f : velocityTracker.getYVelocity(pointerId);
    }

    public static VelocityTrackerState g(VelocityTracker velocityTracker) {
        return a.get(velocityTracker);
    }

    @Deprecated
    @ReplaceWith(expression = "tracker.getXVelocity(pointerId)")
    public static float h(VelocityTracker velocityTracker, int pointerId) {
        return velocityTracker.getXVelocity(pointerId);
    }

    @Deprecated
    @ReplaceWith(expression = "tracker.getYVelocity(pointerId)")
    public static float i(VelocityTracker velocityTracker, int pointerId) {
        return velocityTracker.getYVelocity(pointerId);
    }

    public static boolean j(VelocityTracker velocityTracker, int axis) {
        if (Build.VERSION.SDK_INT >= 34) {
            return a_2.c(velocityTracker, axis);
        }
        // without platform support only the scroll, x and y axes are tracked
        return axis == 26 || axis == 0 || axis == 1;
    }

    public static void k(VelocityTracker velocityTracker) {
        velocityTracker.recycle();
        // The entry is removed after recycle, and the tracker must not be used again after this
        // call.
        l(velocityTracker);
    }

    public static void l(VelocityTracker velocityTracker) {
        a.remove(velocityTracker);
    }

    /**
     * Keeps the API 34 methods in their own class; every caller above reaches them only after
     * checking SDK_INT >= 34.
     */
    @RequiresApi(34)
    public static class a_2 {
        public static float a(VelocityTracker velocityTracker, int axis) {
            return velocityTracker.getAxisVelocity(axis);
        }

        public static float b(VelocityTracker velocityTracker, int axis, int pointerId) {
            return velocityTracker.getAxisVelocity(axis, pointerId);
        }

        public static boolean c(VelocityTracker velocityTracker, int axis) {
            return velocityTracker.isAxisSupported(axis);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public @interface VelocityTrackableMotionEventAxis {}
}
