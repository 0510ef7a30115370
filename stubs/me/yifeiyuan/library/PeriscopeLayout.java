// Stand-in for Periscope's me.yifeiyuan.library.PeriscopeLayout: hearts (solid coloured dots) float up from the bottom and fade out.
package me.yifeiyuan.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Random;

public class PeriscopeLayout extends RelativeLayout {
    private static final int[] COLORS = {Color.RED, Color.rgb(255, 105, 180), Color.rgb(255, 165, 0), Color.rgb(138, 43, 226)};
    private final Random random = new Random();

    public PeriscopeLayout(Context context) {
        super(context);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getRandomDrawableIndex() {
        return random.nextInt(COLORS.length);
    }

    public void addHeart(int index) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(COLORS[Math.floorMod(index, COLORS.length)]);
        View heart = new View(getContext());
        heart.setBackground(dot);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);
        float rise = Math.max(getHeight() - size, size);
        heart.animate()
                .translationY(-rise)
                .translationX((random.nextFloat() - 0.5f) * size * 3)
                .alpha(0f)
                .setDuration(2500)
                .withEndAction(() -> removeView(heart))
                .start();
    }
}
