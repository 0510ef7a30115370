/*
 * Timer task that, when it fires, hands the stored callback to the holder's handler inside
 * SdkResultRunnable id 11, so the callback runs on the handler's thread rather than the timer
 * thread.
 */
package app.post.adapter;

import java.util.TimerTask;

import app.ui.tasks.SdkResultRunnable;

public final class PostDelayTask extends TimerTask {
    public final PostItemViewHolder holder;
    public final RewardListLambda body;

    public PostDelayTask(PostItemViewHolder postItemViewHolder, RewardListLambda rewardListLambda) {
        this.holder = postItemViewHolder;
        this.body = rewardListLambda;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.holder.getHandler().post(new SdkResultRunnable(11, this.body));
    }
}
