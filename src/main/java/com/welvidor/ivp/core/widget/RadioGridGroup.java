package com.welvidor.ivp.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridLayout;

/**
 * A grid of radio buttons with a single choice: checking one child unchecks the others and
 * reports the checked child's id to the listener.
 */
public class RadioGridGroup extends GridLayout {

    /** Called with the group and the id of the child that became checked. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGridGroup group, int checkedId);
    }

    private OnCheckedChangeListener listener;
    private int checkedId = View.NO_ID;
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        if (updating || !isChecked) {
            return;
        }
        updating = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != button && child instanceof CompoundButton) {
                ((CompoundButton) child).setChecked(false);
            }
        }
        updating = false;
        checkedId = button.getId();
        if (listener != null) {
            listener.onCheckedChanged(this, checkedId);
        }
    };

    public RadioGridGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof CompoundButton) {
                    if (child.getId() == View.NO_ID) {
                        child.setId(View.generateViewId());
                    }
                    ((CompoundButton) child).setOnCheckedChangeListener(childListener);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (child instanceof CompoundButton) {
                    ((CompoundButton) child).setOnCheckedChangeListener(null);
                }
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
