// Stand-in for panelSwitchHelper's com.effective.android.panel.view.content.LinearContentContainer: a plain LinearLayout (no keyboard/panel switching).
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearContentContainer extends LinearLayout {
    public LinearContentContainer(Context context) {
        super(context);
    }

    public LinearContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
