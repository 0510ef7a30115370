package app.chatroom;

import com.welvidor.ivp.core.base.BaseActivity;
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity;

/**
 * Another version's other mode of ActivityPostRunnable (a task posted to NorsatiaActivity), moved
 * out of it: nothing constructs it (the room builds mode 0), and NorsatiaActivity.runPostedTask
 * exists nowhere.
 */
public final class ActivityPostRunnableUnused implements Runnable {
    public final BaseActivity target;
    public final int arg1;
    public final int arg2;

    public ActivityPostRunnableUnused(BaseActivity target, int arg1, int arg2) {
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        NorsatiaActivity.runPostedTask((NorsatiaActivity)target,arg1,arg2);
    }
}
