// Stand-in for panelSwitchHelper's com.effective.android.panel.view.panel.PanelContainer: a plain FrameLayout (no keyboard/panel switching).
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelContainer extends FrameLayout {
    public PanelContainer(Context context) {
        super(context);
    }

    public PanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
