/*
 * Runs a pool of GiftTrackRunnerView banners that shows queued gift messages in arrival order.
 * enqueue adds beans at the front of pendingBeans, and dispatchNext takes from the back. It does
 * so when every runner is idle or a runner has signalled, through onReadyForNext, that it has made
 * room. dispatchNext reuses a runner from idleRunners or creates one on the UI thread via the
 * activity. Runners feed back through onReadyForNext, from a Timer thread, and onRunnerFinished,
 * from the animator; both lead into dispatchNext. dispatchNext is synchronized on this, as is the
 * enqueue block.
 */
package com.welvidor.natives.ivp.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvidor.natives.ivp.common.bean.GiftTrackBean;
import com.welvidor.natives.ivp.sdk.R;

import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;

import callback.GiftTrackRunnerAction;
import com.welvidor.natives.ivp.chatroom.interf.GiftTrackViewAction;

import util.Logger;

public class GiftTrackView extends RelativeLayout implements
        GiftTrackRunnerAction {

    public static final String TAG = "GiftTrackView";
    /**
     * Counts runners ever created and never goes down; matching it with idleRunners.size() is how
     * all-idle is detected.
     */
    public int runnerCount;
    public GiftTrackViewAction viewAction;
    /**
     * 标识所有runner是否都处于空闲状态
     */
    public volatile boolean runnerIdle = true;
    public Context context;
    public GiftTrackRunnerView currentRunner;
    public GiftTrackBean currentBean;
    /**
     * runner已让出位置，可以派发下一个
     */
    public volatile boolean startRequested;
    /**
     * 空闲的runner
     */
    public LinkedBlockingQueue<GiftTrackRunnerView> idleRunners = new
            LinkedBlockingQueue<>();
    /**
     * 等待展示的礼物队列
     */
    public LinkedList<GiftTrackBean> pendingBeans = new LinkedList<>();
    /**
     * activity，用于在UI线程创建runner
     */
    public Activity activity;

    public boolean isMob;

    public RelativeLayout runnerContainer;

    public GiftTrackView(Context context) {
        // With null attrs the styled attributes fall back to defaults, so isMob is false.
        this(context, null);
    }

    public GiftTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(
                attrs, R.styleable.GiftTrackView);
        isMob = array.getBoolean(R.styleable.GiftTrackView_isMob, false);
        array.recycle();
        init(context);
    }

    public void init(final Context context) {
        this.context = context;
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ivp_webroom_gift_track, this);

        Logger.debug(TAG,"isMob:"+isMob);

        // Both modes hide the decorations; only the non-mob mode binds a container, so mob runners
        // are added directly to this view.
        if (isMob) {
            hideDecorations();
        } else {
            hideDecorations();
            bindRunnerContainer();
        }

    }

    public final void hideDecorations() {
        // 隐藏view边框留白部分
        View parent = findViewById(R.id.parent);
        View defaultIv = findViewById(R.id.default_iv);
        View transpantL = findViewById(R.id.gift_track_view_transpant_l);
        View transpantR = findViewById(R.id.gift_track_view_transpant_r);
        findViewById(R.id.imi_bar_line).setVisibility(GONE);
        transpantL.setVisibility(GONE);
        transpantR.setVisibility(GONE);
        defaultIv.setVisibility(GONE);
        parent.setBackgroundColor(context.getResources()
                .getColor(R.color.imi_transparent));
    }

    public void setGiftTrackViewAciton(GiftTrackViewAction aciton) {
        this.viewAction = aciton;
    }

    public final void bindRunnerContainer() {
        runnerContainer = (RelativeLayout) findViewById(R.id.ivp_runner_track_rl);
    }

    /**
     * 清空所有view
     */
    public void clear() {
        // Only removes child views; runnerCount, idleRunners and pendingBeans are left as they
        // are.
        removeAllViews();
    }

    /**
     * Runs on the UI thread under this view's lock. runnerCount goes up before the runner is
     * added, so onRunnerFinished counts it as busy; in non-mob mode with no container the runner
     * is counted and animated but not added.
     */
    private void createRunner() {
        runnerCount++;
        currentRunner = new GiftTrackRunnerView(context, this, currentBean, isMob);

        if (isMob) {
            addView(currentRunner);
        } else {
            if(runnerContainer != null){
                runnerContainer.addView(currentRunner);
            }

        }
        currentRunner.startAnimation();
    }

    /**
     * runner已让出位置，请求派发下一个
     */
    @Override
    public void onReadyForNext() {
        // Called from a runner's Timer thread; the volatile flag lets the dispatch that follows
        // see it.
        startRequested = true;
        dispatchNext();
    }

    /**
     * runner展示完一条消息，进入空闲
     */
    @Override
    public void onRunnerFinished(GiftTrackRunnerView runner) {
        // When runnerCount is 3 and this offer makes the idle queue size 3, every runner is free:
        // dispatch gets a chance under runnerIdle, then viewAction, which must already be set, is
        // told the track is complete.
        idleRunners.offer(runner);
        if (runnerCount == idleRunners.size()) {
            runnerIdle = true;
            dispatchNext();
            viewAction.onTrackCompleted();
        }
    }

    public void enqueue(GiftTrackBean bean) {
        synchronized (this) {
            // Adding at the front and removing from the back gives first-in, first-out: enqueue A
            // then B leaves [B, A], and A is shown first.
            pendingBeans.addFirst(bean);
            dispatchNext();
        }
    }

    /**
     * 有空闲runner时复用，否则在UI线程创建新的runner
     */
    public final synchronized void dispatchNext() {
        // One bean per call; both flags are cleared, so the next bean waits for another ready or
        // all-idle signal.
        if ((startRequested || runnerIdle) && pendingBeans.size() > 0) {
            runnerIdle = false;
            startRequested = false;
            currentBean = pendingBeans.removeLast();
            // An empty idle queue returns null, which sends creation to the UI thread.
            currentRunner = idleRunners.poll();
            if (currentRunner == null) {
                // Creation is posted to the UI thread and shows the bean chosen here.
                final GiftTrackBean bean = currentBean;
                activity.runOnUiThread(() -> {
                    synchronized (GiftTrackView.this) {
                        currentBean = bean;
                        createRunner();
                    }
                });
            } else {
                // show posts the binding to the runner's UI thread, so this works from any calling
                // thread.
                currentRunner.show(currentBean);
            }
        }
    }


}
