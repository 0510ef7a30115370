/*
 * Forwards two kinds of host-ID events to a single static listener. Without a listener, both
 * dispatch methods do nothing.
 */
package com.welvidor.natives.ivp.common.helper;

public class ThirdAddonsAgent {

    public static ThirdAddonsAction addonsAction;

    public static void dispatchFirst(String hostID) {
        if (addonsAction != null) {
            addonsAction.onFirst(hostID);
        }
    }

    public static void dispatchSecond(String hostID) {
        if (addonsAction != null) {
            addonsAction.onSecond(hostID);
        }
    }

    public static void setAddonsAction(ThirdAddonsAction addonsAction) {
        // Replaces any earlier listener; passing null turns both dispatch methods into no-ops.
        ThirdAddonsAgent.addonsAction = addonsAction;
    }

    public interface ThirdAddonsAction {
        void onFirst(String hostID);

        void onSecond(String hostID);
    }
}
