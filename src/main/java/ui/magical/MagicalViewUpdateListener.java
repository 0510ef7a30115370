/*
 * Drives one of two MagicalView animations on each frame, chosen by mode.
 */
package ui.magical;

import android.animation.ValueAnimator;
import android.view.View;

import task.IvpWebViewModel;

import app.adapter.MultiAdapter;

import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.widget.TitleBar;

import java.util.ArrayList;

// mode 为 0 时更新视图形变，否则更新背景及相关视图的透明度
public final class MagicalViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final MagicalView view;

    public MagicalViewUpdateListener(MagicalView magicalView, int i) {
        this.mode = i;
        this.view = magicalView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                // The animator must produce Float values, as one made with ofFloat does; any other
                // value type throws ClassCastException here.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                final MagicalView magicalView = this.view;
                // Each frame passes the current progress with the view's stored fields and false
                // to i, so those fields must already hold the animation's endpoints before it
                // starts.
                magicalView.i(floatValue, magicalView.c, magicalView.i, false, magicalView.b, magicalView.l, magicalView.e, magicalView.j, magicalView.d, magicalView.k);
                return;
            default:
                final MagicalView magicalView2 = this.view;
                // This flag is set on every frame of the alpha animation, not just the first.
                magicalView2.o = true;
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The current alpha is kept in a so later frames and other readers see the value
                // last applied to q.
                magicalView2.a = floatValue2;
                magicalView2.q.setAlpha(floatValue2);
                // When no callback is attached, only q fades.
                MagicalViewCallback itemPositionHelper = magicalView2.w;
                if (itemPositionHelper != null) {
                    float f = magicalView2.a;
                    ArrayList list = ((IvpWebViewModel) ((MultiAdapter) itemPositionHelper).target).animationViews;
                    // Every view in animationViews takes the same alpha except TitleBar instances,
                    // which keep their own; each element must be a View.
                    for (int i = 0; i < list.size(); i++) {
                        if (!(list.get(i) instanceof TitleBar)) {
                            ((View) list.get(i)).setAlpha(f);
                        }
                    }
                    return;
                }
                return;
        }
    }
}
