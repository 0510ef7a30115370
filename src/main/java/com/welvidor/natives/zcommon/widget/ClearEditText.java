package com.welvidor.natives.zcommon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zcommon screens' name for the common ClearEditText: the same field with a clear button.
 */
public class ClearEditText extends com.welvidor.natives.ivp.common.widget.ClearEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
