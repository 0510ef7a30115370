/*
 * Finishes one of two MagicalView animations, chosen by mode. Any mode other than 0, such as 1 or
 * 7, takes the exit path.
 */
package ui.magical;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import task.IvpWebViewModel;

import app.adapter.MultiAdapter;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.magical.MagicalView;

// mode 为 0 时结束视图动画，否则通知预览页退出
public final class MagicalViewAnimEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final MagicalView view;

    public MagicalViewAnimEndListener(MagicalView magicalView, int i) {
        this.mode = i;
        this.view = magicalView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        MagicalView magicalView = this.view;
        switch (this.mode) {
            case 0:
                int ignored = MagicalView.x;
                magicalView.g();
                return;
            default:
                // With no callback attached, the exit path does nothing.
                MagicalViewCallback itemPositionHelper = magicalView.w;
                if (itemPositionHelper != null) {
                    // The cast assumes the callback is a MultiAdapter whose target is an
                    // IvpWebViewModel; any other callback type throws ClassCastException.
                    IvpWebViewModel ivpWebViewModel = (IvpWebViewModel) ((MultiAdapter) itemPositionHelper).target;
                    // The activity is finished only when all three conditions hold: the model asks
                    // for it, the host is one of the two picture-selector activities, and
                    // canFinishActivity agrees. In every other case, only the fragment is exited.
                    if (ivpWebViewModel.finishActivityOnExit && ((ivpWebViewModel.getActivity() instanceof PictureSelectorSupporterActivity) || (ivpWebViewModel.getActivity() instanceof PictureSelectorTransparentActivity)) && ivpWebViewModel.canFinishActivity()) {
                        ivpWebViewModel.exitActivity();
                        return;
                    } else {
                        ivpWebViewModel.exitFragment();
                        return;
                    }
                }
                return;
        }
    }
}
