/*
 * Shows a short banner in a room when one user kicks another out or silences them. showAction
 * picks an icon and builds a message naming both users in nickColor, makes the view visible and
 * starts the icon's frame animation, then posts a TaskRunner to run once all the animation's
 * frames have played. While showing is true, further calls return without changing anything, and
 * within this class the flag is only ever set to true.
 */
package com.welvidor.natives.ivp.common.widget;

import app.chat.TaskRunner;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.common.util.SpannableTextBuilder;
import com.welvidor.natives.ivp.sdk.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import colors.ColorResolver;

/**
 * 房间内踢人口害动画view
 */

public class KickShutView extends RelativeLayout {

    public final Context context;
    public final ImageView iconView;
    public final TextView textView;
    public final Handler handler = new Handler();
    public final int nickColor;
    public AnimationDrawable animation;
    public boolean showing;

    public KickShutView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.ivp_common_room_kick_shut, this);
        iconView = view.findViewById(R.id.iv_skill);
        textView = view.findViewById(R.id.tv_skill);

        // Resolved once here and reused for both nicknames in every banner.
        nickColor = ColorResolver.getColor(R.color.imi_achieve_kick_shut_nick, this.context);
    }

    /**
     * Action 1 builds the kick-out text and action 2 the mute text; any other value leaves the
     * icon and text from before in place but still starts the animation and posts the task.
     */
    public void showAction(@ACTION int action, String operatorNick, String nick) {
        if (showing) {
            return;
        }
        switch (action) {
            case 1: {
                iconView.setImageResource(R.drawable.ivp_achieve_kick_out);
                SpannableTextBuilder builder = new SpannableTextBuilder();
                builder.setTruncatedText(operatorNick);
                builder.foregroundColor = nickColor;
                builder.setText("使用无影脚，");
                builder.appendNewline();
                builder.setText("将");
                builder.setTruncatedText(nick);
                builder.foregroundColor = nickColor;
                builder.setText("重重地踹出了房间。");
                builder.build();
                SpannableStringBuilder text = SpannableTextBuilder.result;
                textView.setText(text);
                break;
            }
            case 2: {
                iconView.setImageResource(R.drawable.ivp_achieve_shut_up);
                SpannableTextBuilder builder = new SpannableTextBuilder();
                builder.setTruncatedText(operatorNick);
                builder.foregroundColor = nickColor;
                builder.setText("使用封口费，");
                builder.setTruncatedText(nick);
                builder.foregroundColor = nickColor;
                // The five-minute figure is only part of the message; nothing in this view
                // enforces it.
                builder.setText("5分钟内无法发言，哈哈，好爽！");
                builder.build();
                SpannableStringBuilder text = SpannableTextBuilder.result;
                textView.setText(text);
                break;
            }
            default:
                break;
        }
        // The image set above is cast to AnimationDrawable, so both icon resources must be frame
        // animations, or the cast throws.
        animation = (AnimationDrawable) iconView.getDrawable();
        setVisibility(VISIBLE);
        animation.start();
        showing = true;
        // The delay is the summed frame time, so the TaskRunner runs after one pass of the
        // animation.
        handler.postDelayed(new TaskRunner(2, this), getAnimationDuration());
    }

    /**
     * Adds up each frame's duration, e.g. 10 frames of 80 ms give 800 ms; an animation with no
     * frames gives 0.
     */
    private int getAnimationDuration() {
        int duration = 0;
        for (int i = 0; i < animation.getNumberOfFrames(); i++) {
            duration += animation.getDuration(i);
        }
        return duration;
    }

    /**
     * Source-retained marker for showAction's action argument; it has no members, so it does not
     * limit which values callers pass.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ACTION {
    }
}
