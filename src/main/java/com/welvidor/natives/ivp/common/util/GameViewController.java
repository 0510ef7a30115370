/*
 * Holds the game engine manager for a room activity and starts, stops, pauses and forwards results
 * and messages to it. startPlayer stops any mode that is running, starts the requested mode in the
 * given container with an orientation flag and registers a new event listener. For modes 0 and 1
 * it also posts a TaskRunner one second later when a room helper is set. The other methods pass
 * straight to the manager, so manager, activity and handler must be assigned before use.
 */
package com.welvidor.natives.ivp.common.util;

import android.content.Intent;
import android.os.Handler;
import android.widget.FrameLayout;

import cn.quavevo.shawn.C2dxManager;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

import app.adapter.MultiAdapter;
import app.chat.TaskRunner;
import app.chatroom.RoomSocketCallback;
import app.chatroom.RoomStateHandler;
import android.content.res.Configuration;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

public final class GameViewController {
    public RoomLayoutInitActivity activity;

    public Handler handler;

    public RoomStateHandler primaryPlayer;

    public RoomStateHandler secondaryPlayer;
    public C2dxManager manager;

    public boolean started;

    public final void startPlayer(FrameLayout container, final int mode, String bg) {
        C2dxManager manager = this.manager;
        // Any current mode other than -1 is stopped first, so the new start replaces it.
        if (manager.getCurrentMode() != -1) {
            manager.stop();
        }

        RoomLayoutInitActivity activity = this.activity;
        // Modes 0 and 1 depend on the activity check; every other mode passes true
        boolean isVertical = mode != 1 && mode != 0 || activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;

        // Examples of the flag: mode 0 in landscape passes false, mode 0 in portrait passes true,
        // and mode 2 passes true in either orientation.
        manager.start(activity, container, mode, bg, isVertical);
        manager.setEventListener(new MultiAdapter(19, this));

        // This condition also admits negative modes. setRoomHelper must be called before
        // startPlayer, or no delayed task is posted.
        if (mode <= 1 && this.roomHelper != null) {
            this.handler.postDelayed(new TaskRunner(15, this), 1000);
        }

    }

    public RoomSocketCallback roomHelper;

    /** Handles the messages that the secondary (gameRE) player sends: type and data. */
    public Function2<Integer, JSONObject, Unit> secondaryListener;

    /** The engine the players run in. */
    public final C2dxManager getC2dxView() {
        return this.manager;
    }

    public final void setRoomHelper(RoomSocketCallback roomHelper) {
        this.roomHelper = roomHelper;
    }

    public final void setOnSecondaryListener(Function2<Integer, JSONObject, Unit> listener) {
        this.secondaryListener = listener;
    }

    public final void stop() {
        this.manager.stop();
    }

    public final void pauseEngine() {
        this.manager.pauseEngine();
    }

    public final void resumeEngine() {
        this.manager.resumeEngine();
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.manager.onActivityResult(requestCode, resultCode, data);
    }

    /** True while the engine runs (renderer initialised, not paused), so effects can play. */
    public final boolean isCocosReady() {
        return this.manager.getCurrentState() == C2dxManager.ENGINE_STATE_RUNING;
    }

    /** Sends a JSON message to the running game. */
    public final void sendMsg(String json) {
        this.manager.sendJsonMsg(json);
    }
}
