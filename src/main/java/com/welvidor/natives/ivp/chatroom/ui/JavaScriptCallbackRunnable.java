/*
 * Runs one of three JavaScriptObject actions on a WebViewDialogFragment as a Runnable. Kind 0 runs
 * the gift-panel action, kind 1 the five-stars-task action, and any other value the new-guard
 * action.
 */
package com.welvidor.natives.ivp.chatroom.ui;

public final class JavaScriptCallbackRunnable implements Runnable {
    public final int kind;
    public final WebViewDialogFragment fragment;

    public JavaScriptCallbackRunnable(WebViewDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                WebViewDialogFragment.JavaScriptObject.runOnGiftPanel(fragment);
                return;
            case 1:
                WebViewDialogFragment.JavaScriptObject.runOnFiveStarsTask(fragment);
                return;
            default:
                WebViewDialogFragment.JavaScriptObject.runOnNewGuard(fragment);
                return;
        }
    }
}
