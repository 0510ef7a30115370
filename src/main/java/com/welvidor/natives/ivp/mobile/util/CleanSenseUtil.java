/*
 * Keeps one lazily created shared object that records which of four live-session phases is current
 * and the measured header height. Callers move the phase with setLiveState, query it through
 * isLiving or isLivingClean, and return it to PREPARE with reset.
 */
package com.welvidor.natives.ivp.mobile.util;

import android.view.View;

import util.Logger;
import util.ScreenUtils;

public class CleanSenseUtil {

    public static final String TAG = "CleanSenseUtil";

    public static CleanSenseUtil instance;

    public float liveHeaderHeight;

    public LIVE_STATE liveState;

    public enum LIVE_STATE {PREPARE, LIVING, LIVING_CLEAN, FINISH}

    public static CleanSenseUtil getInstance() {
        if (instance == null) {
            instance = new CleanSenseUtil();
        }
        return instance;
    }

    {
        // Every new object starts in PREPARE, the same phase that reset restores.
        liveState = LIVE_STATE.PREPARE;
    }


    public void measureLiveHeader(View liveHeader, int statueBarHeight) {
        // The height includes the status bar, so a header of 120 with a status bar of 24 is stored
        // as 144.
        this.liveHeaderHeight = ScreenUtils.getViewHeight(liveHeader)+statueBarHeight;
        Logger.log(TAG, "liveHeaderHeight:" + liveHeaderHeight);
    }

    public void setLiveState(LIVE_STATE liveState) {
        if (this.liveState != liveState) {
            this.liveState = liveState;
        }
    }

    public boolean isLivingClean() {
        return liveState == LIVE_STATE.LIVING_CLEAN;
    }

    public boolean isLiving() {
        return liveState == LIVE_STATE.LIVING;
    }

    public float getLiveHeaderHeight() {
        return liveHeaderHeight;
    }

    public LIVE_STATE getLiveState() {
        return liveState;
    }

    public void reset(){
        instance.liveState = LIVE_STATE.PREPARE;
    }
}
