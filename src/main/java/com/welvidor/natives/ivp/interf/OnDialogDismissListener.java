/*
 * Single-method callback that a dialog fragment calls after it has been dismissed.
 */
package com.welvidor.natives.ivp.interf;

public interface OnDialogDismissListener {

    void onDialogDismiss();
}
