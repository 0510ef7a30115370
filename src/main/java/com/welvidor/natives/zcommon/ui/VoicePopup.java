package com.welvidor.natives.zcommon.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvidor.natives.zcommon.util.FileHelper;

/**
 * The week song's example: a popup with the song's subject and the example's text, whose play
 * word plays the example's audio; tapping outside closes it.
 */
public class VoicePopup extends PopupWindow {
    private final Context context;
    private final FileHelper player = new FileHelper();

    public VoicePopup(Context context, int width, int height, String text, final String audioUrl, String subject) {
        super(width, height);
        this.context = context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(subject);
        title.setTextSize(18);
        content.addView(title);
        TextView body = new TextView(context);
        body.setText(text);
        content.addView(body);
        TextView play = new TextView(context);
        play.setText("播放");
        play.setTextColor(0xFFE8456B);
        play.setPadding(pad, pad, pad, pad);
        play.setOnClickListener(v -> player.play(audioUrl, 0));
        content.addView(play);
        setContentView(content);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show() {
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
