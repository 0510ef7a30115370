/*
 * A FrameLayout built from a context alone, with a nested callback type that reports an account
 * paired with a token.
 */
package com.welvidor.mock.account;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class AccountView extends FrameLayout {
    public AccountView(@NonNull Context context) {
        super(context);
    }

    public interface OnAccountSelectedListener {
        void onAccountSelected(String account, String token);
    }

    public void setOnAccountSelectedListener(OnAccountSelectedListener listener) {

    }
}
