package app.ui.tasks;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import action.PendingAction;
import app.live.animation.AnimationEndListener;
import badge.HostBadgeBinding;
import app.media2.AppCommonUtils;
import graphics.ContextAvailableListener;
import app.widget.AnimatedPanel;
import app.post.adapter.RewardListLambda;
import download.DownloadJob;
import widget.StateHolder;
import com.welvidor.natives.ivp.common.activity.WebViewClientImpl;
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity;
import java.util.ArrayList;
import thread.BackgroundTask;
import dialog.BottomSheetDialog;
import web.WebViewHost;

/**
 * Another version's cases 1, 2, 5, 9 and 24 of SdkResultRunnable (a drawable's redraw, a state
 * holder's reset, a web view host's reload, a host badge update, a pending action), moved out of
 * it: nothing constructs those cases (the app makes 3, 11, 18, 21, 22 and 23), and the types they
 * cast to exist nowhere.
 */
public final class SdkResultRunnableUnused implements Runnable {
    public final int taskId;
    public final Object target;

    public SdkResultRunnableUnused(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
            switch (taskId) {
                case 1:
                    // 将 target 转换为 ContextAvailableListener 类型，调用 animate(true) 后使自身重绘
                    ContextAvailableListener viewListener = (ContextAvailableListener) target;
                    viewListener.animate(true);
                    viewListener.invalidateSelf();
                    break;
                case 2:
                    // 将 target 转换为 StateHolder 类型，并将其状态设置为 0
                    ((StateHolder) target).setState(0);
                    break;
                case 5:
                    // 将 target 转换为 WebViewClientImpl 类型，并获取其内部的 WebViewHost 对象
                    WebViewHost webViewHost = (WebViewHost) ((WebViewClientImpl) target).owner;
                    // 如果 WebViewHost 的 webView 不为 null，则加载指定的 URL
                    if (webViewHost.webView != null) {
                        webViewHost.webView.loadUrl(webViewHost.url);
                    }
                    break;
                case 9:
                    // 在执行 HostBadgeBinding 的方法时捕获异常，并记录日志
                    try {
                        // Exceptions from the badge update are logged and go no further.
                        HostBadgeBinding.update((HostBadgeBinding) target);
                    } catch (Exception e2) {
                        AppCommonUtils.logThrowable(e2);
                    }
                    break;
                case 24:
                    // 将 target 转换为 PendingAction 类型，并执行它
                    ((PendingAction) target).execute();
                    break;
            }
    }
}
