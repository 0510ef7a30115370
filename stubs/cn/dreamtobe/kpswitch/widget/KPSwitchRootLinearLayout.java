// Stand-in for KPSwitch's cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout: a plain LinearLayout.
package cn.dreamtobe.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class KPSwitchRootLinearLayout extends LinearLayout {
    public KPSwitchRootLinearLayout(Context context) {
        super(context);
    }

    public KPSwitchRootLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
