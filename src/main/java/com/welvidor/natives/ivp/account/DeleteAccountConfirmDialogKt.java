/*
 * Holds one int constant, confirmType, fixed at 3.
 */
package com.welvidor.natives.ivp.account;

public final class DeleteAccountConfirmDialogKt {
    public static final int confirmType = 3;
}
