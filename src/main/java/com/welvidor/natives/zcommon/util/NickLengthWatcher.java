package com.welvidor.natives.zcommon.util;

import android.widget.EditText;
import android.widget.TextView;

import app.init.CharCounterWatcher;

/**
 * zcommon's name for the nickname length watcher, CharCounterWatcher: it caps the nickname at
 * its maximum length (ASCII counts 1, other characters 2) and shows "used/limit" in the length
 * view, which may be given at construction or later.
 */
public class NickLengthWatcher extends CharCounterWatcher {

    public NickLengthWatcher(EditText editText, TextView lengthView) {
        super(editText, 0);
        counterView = lengthView;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setLengthView(TextView lengthView) {
        setCountView(lengthView);
    }
}
