/*
 * Lets one of NorsatiaActivity's pending-work methods be passed as a plain Runnable, with the
 * index fixed at construction choosing which method runs.
 */
package app.norsatia;

import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity;

/**
 * Runs one of four NorsatiaActivity tasks chosen by index; any index above 2 runs runPendingTask.
 */
public final class NorsatiaActivityRunnable implements Runnable {
    public final int index;
    public final NorsatiaActivity activity;

    /**
     * The activity stays strongly referenced for as long as this runnable is held.
     */
    public NorsatiaActivityRunnable(NorsatiaActivity norsatiaActivity, int i) {
        this.index = i;
        this.activity = norsatiaActivity;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                NorsatiaActivity.runPendingUpdate(this.activity);
                return;
            case 1:
                NorsatiaActivity.runPendingRefresh(this.activity);
                return;
            case 2:
                NorsatiaActivity.runPendingReset(this.activity);
                return;
            // Negative indices land here too, not only those above 2.
            default:
                NorsatiaActivity.runPendingTask(this.activity);
                return;
        }
    }
}
