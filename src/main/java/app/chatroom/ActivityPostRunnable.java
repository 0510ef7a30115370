package app.chatroom;

import com.welvidor.ivp.core.base.BaseActivity;
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

public final class ActivityPostRunnable implements Runnable {

    public final int mode;
    public final BaseActivity target;
    public final int arg1;
    public final int arg2;

    /**
     * target must be a RoomLayoutInitActivity for mode 0, or the cast throws (the other mode is in
     * ActivityPostRunnableUnused).
     */
    public ActivityPostRunnable(BaseActivity target, int arg1, int arg2, int mode) {
        this.mode = mode;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        // arg1 and arg2 reach the chosen static method unchanged.
        switch (mode) {
            case 0:
                RoomLayoutInitActivity.recharge2((RoomLayoutInitActivity)target,arg1,arg2);
                break;
        }
    }
}
