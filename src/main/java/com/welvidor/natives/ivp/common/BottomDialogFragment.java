package com.welvidor.natives.ivp.common;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welvidor.natives.ivp.sdk.R;

public abstract class BottomDialogFragment extends BaseDialogFragment {


    @Override
    public int getWindowGravity() {
        // Bottom gravity makes BaseDialogFragment.onStart use full screen width and the bottom
        // window animation.
        return Gravity.BOTTOM;
    }

    @Override
    public int getThemeStyle() {
        return R.style.NoBackgroundDimDialog;
    }

    /** A full-height bottom dialog fills the screen's height as well as its width. */
    public boolean isFullHeight() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isFullHeight()) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Dragging down on the handle slides the dialog's content with the finger; let go past a third
     * of its height and the dialog closes, else it slides back.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setSlideDirectly(View handle) {
        handle.setOnTouchListener(new View.OnTouchListener() {
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View content = getView();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        content.setTranslationY(Math.max(0f, event.getRawY() - downY));
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (content.getTranslationY() > content.getHeight() / 3f) {
                            dismiss();
                        } else {
                            content.animate().translationY(0f).start();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }
}
