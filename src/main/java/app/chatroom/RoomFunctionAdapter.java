/*
 * Kotlin function object for the god descent feature, with two behaviours picked by constructor.
 * Mode 0 takes a Boolean and shows the descent view; mode 1 takes the clicked View and handles the
 * click. Each returns Unit.
 */
package app.chatroom;

import android.view.View;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

import app.chatroom2.GodDescentInfo;

public final class RoomFunctionAdapter implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final RoomLayoutInitActivity activity;
    public final GodDescentInfo info;

    /**
     * Only the argument order separates the constructors: (info, activity) builds the click
     * handler, so swapping the arguments changes behaviour without any error.
     */
    public RoomFunctionAdapter(GodDescentInfo info, RoomLayoutInitActivity activity) {
        this.mode = 1;
        this.activity = activity;
        this.info = info;
    }

    public RoomFunctionAdapter(RoomLayoutInitActivity activity, GodDescentInfo info) {
        this.mode = 0;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final Object invoke(Object viewObj) {
        int i = this.mode;
        RoomLayoutInitActivity activity = this.activity;
        GodDescentInfo godDescentInfo = this.info;
        switch (i) {
            case 0:
                // Unboxing a null or non-Boolean argument throws.
                RoomLayoutInitActivity.showGodDescentView2(activity, godDescentInfo, ((Boolean) viewObj).booleanValue());
                return kotlin.Unit.INSTANCE;
            default:
                View view = (View) viewObj;
                RoomLayoutInitActivity.onGodDescentClick(godDescentInfo, activity, view);
                return kotlin.Unit.INSTANCE;
        }
    }
}
