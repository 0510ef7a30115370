// Stand-in for Tencent GDT's com.qq.gdt.action.GDTAction (ad conversion reporting; no ad service here, actions are only counted locally).
package com.qq.gdt.action;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GDTAction {
    private static final List<String> sActions = new ArrayList<>();
    private static boolean sStarted;

    public static void setAnidEnable(boolean enable) {
    }

    public static void setAutoStartEnable(boolean enable) {
    }

    public static void init(Context context, String userActionSetId, String secretKey, String channel) {
    }

    public static void start() {
        sStarted = true;
    }

    public static void logAction(String actionType) {
        synchronized (sActions) {
            sActions.add(actionType);
        }
    }
}
