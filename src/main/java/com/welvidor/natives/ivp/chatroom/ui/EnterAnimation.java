package com.welvidor.natives.ivp.chatroom.ui;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.chatroom.RoomData;
import com.welvidor.natives.ivp.sdk.R;

/** A user's entry into the room: a line that slides in over the container and goes after SHOW_MS. */
public class EnterAnimation {
    static final long SHOW_MS = 3000L;

    /** The screen; null once it is gone, and then nothing more is shown. */
    public Activity activity;
    private final FrameLayout container;

    public EnterAnimation(Activity activity, FrameLayout container, RoomData roomData) {
        this.activity = activity;
        this.container = container;
    }

    /** Shows nickName's entry line. */
    public void showEnter(String enterMsg, String badgeIds, String nickName, int uid, int carId) {
        if (activity == null || container == null) {
            return;
        }
        TextView line = new TextView(activity);
        line.setText(activity.getString(R.string.imi_fruit_enter_room, nickName));
        line.setTextColor(0xFFFFFFFF);
        line.setBackgroundColor(0x99000000);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        container.addView(line, params);
        line.setTranslationX(-container.getWidth());
        line.animate().translationX(0).setDuration(500).start();
        container.postDelayed(() -> container.removeView(line), SHOW_MS);
    }
}
