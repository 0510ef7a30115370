// Stand-in for panelSwitchHelper's com.effective.android.panel.view.PanelSwitchLayout: a LinearLayout that shows one panel at a time (no keyboard handling).
package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.effective.android.panel.view.panel.PanelContainer;

public class PanelSwitchLayout extends LinearLayout {
    public PanelSwitchLayout(Context context) {
        super(context);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View shownPanel;

    /** Shows panel (a child of a PanelContainer in this layout) and hides the other panels. */
    public void switchToPanel(View panel) {
        ViewGroup parent = (ViewGroup) panel.getParent();
        if (parent != null) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                child.setVisibility(child == panel ? VISIBLE : GONE);
            }
            parent.setVisibility(VISIBLE);
        } else {
            panel.setVisibility(VISIBLE);
        }
        shownPanel = panel;
    }

    /** Closes the shown panel; false when none is shown, so the back press goes on. */
    public boolean onBackPressed() {
        if (shownPanel == null) {
            return false;
        }
        shownPanel.setVisibility(GONE);
        if (shownPanel.getParent() instanceof PanelContainer) {
            ((View) shownPanel.getParent()).setVisibility(GONE);
        }
        shownPanel = null;
        return true;
    }
}
