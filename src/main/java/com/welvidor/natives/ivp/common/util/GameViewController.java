package com.welvidor.natives.ivp.common.util;

import android.os.Handler;
import android.widget.FrameLayout;

import cn.quavevo.shawn.C2dxManager;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

import app.adapter.MultiAdapter;
import app.chat.TaskRunner;
import app.chatroom.RoomSocketCallback;
import app.chatroom.RoomStateHandler;
import display.BackCallbackUtils;

public final class GameViewController {
    public RoomLayoutInitActivity activity;

    public Handler handler;

    public RoomStateHandler primaryPlayer;

    public RoomStateHandler secondaryPlayer;
    public C2dxManager manager;

    public boolean started;

    public final void startPlayer(FrameLayout container, final int mode, String bg) {
        C2dxManager manager = this.manager;
        // -1 means no mode is running. A running mode is stopped before the new one starts.
        if (manager.getCurrentMode() != -1) {
            manager.stop();
        }

        RoomLayoutInitActivity activity = this.activity;
        // Modes 0 and 1 depend on the activity check; every other mode passes true
        boolean isVertical = mode != 1 && mode != 0 || !BackCallbackUtils.isLandscape(activity);

        manager.start(activity, container, mode, bg, isVertical);
        // A new listener is attached on every start.
        manager.setEventListener(new MultiAdapter(19, this));

        // The delayed task runs only for modes up to 1 when roomHelper is set, 1000 ms after
        // start.
        if (mode <= 1 && this.roomHelper != null) {
            this.handler.postDelayed(new TaskRunner(15, this), 1000);
        }

    }

    public RoomSocketCallback roomHelper;
}
