package app.chat;

import android.view.View;
import android.widget.ImageView;

import com.welvidor.natives.ivp.common.util.BitmapLoadTask;
import com.welvidor.natives.ivp.common.util.CustomDigitalClock;
import com.welvidor.natives.ivp.common.util.GameViewController;
import com.welvidor.natives.ivp.common.util.ImageRequest;
import com.welvidor.natives.ivp.common.util.IntHolder;
import com.welvidor.natives.ivp.common.widget.KickShutView;
import com.welvidor.natives.ivp.chatroom.entity.EnvelopeLocation;
import com.welvidor.natives.ivp.game.roller.RollerView;

import java.util.Locale;

import app.holder.NestedListHolder;
import app.live.animation.EnvelopeAnimatorListener;
import app.live.animation.RedEnvelopeManager;
import app.mainhost.MainHostFragment;

/**
 * Runs one of several small posted steps, chosen by kind, on its target. Each kind casts the
 * target to the type that posts it.
 */
public final class TaskRunner implements Runnable {
    /** Frame interval of an ImageRequest frame animation (GUESS: 20 frames a second). */
    private static final long FRAME_MILLIS = 50;

    public final int kind;
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // The kick/shut-up animation has played once: hide the view.
                KickShutView view = (KickShutView) target;
                if (view.animation != null) {
                    view.animation.stop();
                }
                view.setVisibility(View.GONE);
                view.showing = false;
                break;
            }
            case 13: {
                // One frame step: cancelled is "should run", finished is "running".
                ImageRequest request = (ImageRequest) target;
                ImageView imageView = request.bitmapRef == null ? null : (ImageView) request.bitmapRef.get();
                if (!request.cancelled || imageView == null || request.listeners.isEmpty()) {
                    request.finished = false;
                    if (request.callback != null) {
                        request.callback.onReady();
                    }
                    break;
                }
                request.finished = true;
                request.handler.postDelayed(this, FRAME_MILLIS);
                if (imageView.isShown()) {
                    request.count = (request.count + 1) % request.listeners.size();
                    int frame = ((IntHolder) request.listeners.get(request.count)).value;
                    new BitmapLoadTask(request, imageView).execute(frame);
                }
                break;
            }
            case 14: {
                // Clock tick: shows the time left until endTime, once a second until it is reached.
                CustomDigitalClock clock = (CustomDigitalClock) target;
                if (clock.detached) {
                    break;
                }
                long left = Math.max(0, clock.endTime - System.currentTimeMillis()) / 1000;
                clock.setText(String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
                if (left > 0) {
                    clock.handler.postDelayed(this, 1000);
                } else if (clock.clockListener != null) {
                    clock.clockListener.finishTime();
                }
                break;
            }
            case 15: {
                // A room game has started: the gifts queued meanwhile are dropped.
                GameViewController controller = (GameViewController) target;
                if (controller.roomHelper != null) {
                    controller.roomHelper.stopGiftPlayback();
                }
                break;
            }
            case 18: {
                NestedListHolder holder = (NestedListHolder) target;
                holder.prePosition = holder.position;
                break;
            }
            case 21: {
                // The result has shown for 2 s: hide the envelope and count it as taken.
                EnvelopeAnimatorListener listener = (EnvelopeAnimatorListener) target;
                RedEnvelopeManager manager = listener.manager;
                View view = listener.target;
                view.setVisibility(View.GONE);
                manager.animating = false;
                manager.onEnvelopeTaken(((EnvelopeLocation) view.getTag()).getNo(), view);
                break;
            }
            case 24:
                // The roll has stopped on its target: a new roll may start, from the ring's first cell.
                ((RollerView) target).running = false;
                ((RollerView) target).finished = false;
                ((RollerView) target).frame = 0;
                if (((RollerView) target).listener != null) {
                    ((RollerView) target).listener.setDrawing(false);
                }
                break;
            case 25:
                // The host list has been shown for two minutes: reload it.
                ((MainHostFragment) target).getPagingAdapter().refresh();
                break;
            default:
                break;
        }
    }
}
