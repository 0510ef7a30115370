package app.ui.tasks;


import android.app.Activity;
import android.util.Log;
import android.view.View;





import app.live.animation.AnimationEndListener;
import app.widget.AnimatedPanel;
import app.post.adapter.RewardListLambda;
import download.DownloadJob;

import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity;


import java.util.ArrayList;


import thread.BackgroundTask;

import dialog.BottomSheetDialog;



// 这是名为 SdkResultRunnable 的 Java 类，它实现了 Runnable 接口，意味着它可以被执行在线程中
public final class SdkResultRunnable implements Runnable {
    // 定义一个 final 整型变量 taskId，用于表示任务的类型或标识
    public final int taskId;
    // 定义一个 final 引用变量 target，用于保存任务执行时需要操作的对象
    public final Object target;

    // 构造函数，用于初始化 taskId 和 target
    public SdkResultRunnable(int taskId, Object target) {
        // taskId chooses the action in run(), and target must be of the type that case casts to.
        this.taskId = taskId;
        this.target = target;
    }

    // 实现 run 方法，这是线程执行时的入口点
    @Override
    public final void run() {
        try {
            // 使用 switch 语句来根据 taskId 的不同值执行不同的任务逻辑
            switch (taskId) {
                case 3:
                    // 将 target 转换为 AnimationEndListener 类型，并获取其内部的 AnimatedPanel
                    AnimatedPanel missionAdapter = (AnimatedPanel) ((AnimationEndListener) target).target;
                    // 从父视图中移除内容视图
                    missionAdapter.parentView.removeView(missionAdapter.contentView);
                    // 将 AnimatedPanel 的状态字段设置为 false
                    missionAdapter.showing = false;
                    // The view is detached before the showing and animating flags are cleared, so
                    // both flags are false only once the content is off screen.
                    missionAdapter.animating = false;
                    break;

                case 4:
                    // The activity's ChatFmsRunnable clears chatFmsReleasing, then reconnects the chat.
                    ((NorsatiaActivity) target).new ChatFmsRunnable().run();
                    break;

                case 11:
                    // 将 target 转换为 RewardListLambda 类型，并调用其 invoke 方法
                    ((RewardListLambda) target).invoke();
                    break;

                case 15:
                    // 完成 Activity
                    ((Activity) target).finish();
                    break;

                case 19:
                    // 将 target 转换为 View 类型，并将其状态设置为可用
                    View view19 = (View) target;
                    view19.setEnabled(true);
                    break;

                case 20:
                    // 遍历列表 target 中的每个元素，并调用它们的方法
                    ArrayList<DownloadJob> arouterCores = (ArrayList<DownloadJob>) target;
                    // The size is read once before the loop, and every task ends with state 3 (canceled).
                    int size = arouterCores.size();
                    for (int i = 0; i < size; i++) {
                        DownloadJob single = arouterCores.get(i);
                        single.getListener().onTaskEnd(single, 3, null);
                    }
                    break;

                case 21:
                    // 调用 DownloadJob 的 listener 通知任务开始
                    ((DownloadJob) target).getListener().onTaskStart((DownloadJob) target);
                    break;

                case 22:
                    // 将 target 转换为 BackgroundTask 类型，并取消注册
                    BackgroundTask backgroundTask = (BackgroundTask) target;
                    Log.e("ThreadUtils", "onCancel: " + Thread.currentThread());
                    // The thread name is logged before unregistering, which shows which thread ran
                    // the cancellation.
                    backgroundTask.unregister();
                    break;

                case 23:
                    // 取出 AnimationEndListener 中的 BottomSheetDialog，并调用 BottomSheetDialog.dismissImmediately 处理它
                    try {
                        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) ((AnimationEndListener) target).target;
                        BottomSheetDialog.dismissImmediately(bottomSheetDialog);
                    } catch (Exception e9) {
                        e9.printStackTrace();
                    }
                    break;

            }
        } catch (Throwable th) {
            // 捕获并重新抛出任何异常
            throw rethrowUnchecked(th);
        }
    }

    // 辅助方法，无需在方法签名中声明即可重新抛出任意异常
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased at runtime, so checked exceptions pass through without being
        // declared. The RuntimeException return type only lets callers write "throw", and the
        // method never returns normally.
        throw (T) th;
    }
}
