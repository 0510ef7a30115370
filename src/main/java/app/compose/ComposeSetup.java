/*
 * Puts Compose content into an activity. If child 0 of the android.R.id.content frame is already a
 * ComposeView, only its content is replaced. Otherwise a new ComposeView is made, owners are set
 * on the decor view, and the new view becomes the content view.
 */
package app.compose;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import app.bindings.ChatUiUtils;

import com.welvidor.ivp.core.base.BaseActivity;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposeSetup {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both width and height wrap the content.
     */
    public static final ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setContentCompose(BaseActivity activity, ComposableLambda content) {
        View childAt = activity.getWindow().getDecorView();
        childAt = childAt.findViewById(android.R.id.content);
        // An empty content frame yields null here, which fails the instanceof test and leads to a
        // new view.
        childAt = ((ViewGroup)childAt).getChildAt(0);
        ComposeView existing = null;
        if (childAt instanceof ComposeView) {
            existing = (ComposeView)childAt;
        }

        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(content);
        } else {
            ComposeView composeView = new ComposeView(activity);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View decorView = activity.getWindow().getDecorView();
            // Each owner is set only when missing, so owners already on the decor view are kept.
            if (androidx.lifecycle.ViewTreeLifecycleOwner.get(decorView) == null) {
                androidx.lifecycle.ViewTreeLifecycleOwner.set(decorView, activity);
            }

            if (androidx.lifecycle.ViewTreeViewModelStoreOwner.get(decorView) == null) {
                androidx.lifecycle.ViewTreeViewModelStoreOwner.set(decorView, activity);
            }

            if (ChatUiUtils.findSavedStateOwner(decorView) == null) {
                ChatUiUtils.setSavedStateOwner(decorView, activity);
            }

            // This replaces whatever the content frame held, including a non-Compose view found at
            // child 0.
            activity.setContentView((View)composeView, wrapParams);
        }
    }
}
