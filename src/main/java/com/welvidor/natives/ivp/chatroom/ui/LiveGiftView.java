/*
 * Vertical stack of gift banner rows fed through enqueueGift. cacheGift first merges a gift into a
 * recent entry from the same user with the same gift, sent within the last 5 seconds. dispatchNext
 * then polls one bean, and showGift either rebinds a row already showing that user and gift or
 * adds a new row after a delay. Child 0 is a weighted Space that pushes the rows to the bottom, so
 * every loop over rows starts at index 1, and at most MAX_VISIBLE_ITEMS rows sit below it. A
 * LayoutTransition slides rows in and fades them out, and onDestroy clears pending adds and the
 * rows' timers.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;

import com.welvidor.natives.ivp.chatroom.entity.LiveGiftBean;

import e3.j_2;
import e3.k_2;
import e3.z_2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

import util.DebugLog;
import util.DpConverter;

/**
 * 礼物飞屏
 * <p>
 */

public class LiveGiftView extends LinearLayout implements k_2 {

    public static final int MAX_VISIBLE_ITEMS = 4;
    public static final long SLIDE_IN_DURATION_MS = 300L;
    public static final long FADE_OUT_DURATION_MS = 200L;

    public final Context context;

    public int itemMarginTop;

    /**
     * Created in the constructor, so delayed adds run on the thread that built the view.
     */
    public Handler handler;

    /**
     * Beans waiting to be shown; each enqueueGift adds one bean here and dispatchNext takes one
     * out.
     */
    public Queue<LiveGiftBean> pendingQueue = new LinkedList<>();
    /**
     * Beans sent within the last 5 seconds, used to merge repeated gifts into one running total.
     */
    public Queue<LiveGiftBean> recentQueue = new LinkedList<>();

    /**
     * Time the last new row was scheduled, used to space out the next one.
     */
    public long lastAddTime;

    /**
     * Most recently added row; the slide-in listener plays its count animation.
     */
    public LiveGiftItem currentItem;

    public LiveGiftView(Context context) {
        this(context, null);
    }

    public LiveGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.handler = new Handler();
        initLayout();
    }

    public void enqueueGift(LiveGiftBean bean) {
        cacheGift(bean);
        dispatchNext();
    }

    public final void cacheGift(LiveGiftBean bean) {
        // 从recentQueue中去除出来太久的礼物
        for (Iterator<LiveGiftBean> iterator = recentQueue.iterator(); iterator.hasNext(); ) {
            LiveGiftBean bean1 = iterator.next();
            // Entries whose sendTime is more than 5000 ms old are dropped first, so only gifts
            // inside that window can merge.
            if (System.currentTimeMillis() - bean1.getSendTime() > 5000L) {
                iterator.remove();
            }
        }
        // 判断是否在累计
        for (LiveGiftBean liveGiftBean : recentQueue) {
            // A match updates the stored bean itself, e.g. num 3 plus an incoming num 2 becomes 5,
            // and that same bean is queued, so the row shows the total.
            if (liveGiftBean.getUserId() == bean.getUserId()
                    && liveGiftBean.getGiftId() == bean.getGiftId()) {
                liveGiftBean.setNum(liveGiftBean.getNum() + bean.getNum());
                // 更新时间戳
                liveGiftBean.setSendTime(bean.getSendTime());
                DebugLog.log("cache gift num: " + liveGiftBean.getNum());
                recentQueue.offer(liveGiftBean);
                pendingQueue.offer(liveGiftBean);
                return;
            }
        }
        recentQueue.offer(bean);
        pendingQueue.offer(bean);
    }

    public final void dispatchNext() {
        // With nothing queued, the call has no effect.
        if (pendingQueue.isEmpty()) {
            return;
        }

        //从队列取出下一个bean
        LiveGiftBean bean = pendingQueue.poll();
        DebugLog.log("gift num: " + bean.getNum());

        showGift(bean);
    }

    public void showGift(LiveGiftBean bean) {
        // NOTE! 0 is top padding, skip!
        for (int i = 1; i < getChildCount(); i++) {
            LiveGiftItem item = (LiveGiftItem) getChildAt(i);
            LiveGiftBean itemBean = item.getCurrentBean();
            if (itemBean == null) {
                continue;
            }
            if (bean.getUserId() == itemBean.getUserId()
                    && bean.getGiftId() == itemBean.getGiftId()) {
                item.bind(bean, false);
                return;
            }
        }

        // Staggers new items. If the last add was 100 ms ago, this one is delayed by 200 ms. After
        // more than 300 ms there is no delay.
        long elapsed = System.currentTimeMillis() - lastAddTime;
        long duration = SLIDE_IN_DURATION_MS - elapsed;
        if ((elapsed) > SLIDE_IN_DURATION_MS || getChildCount() == 0) {
            duration = 0L;
        }

        // The row is added later on the handler, but lastAddTime is stamped now, so the next
        // gift's delay is measured from when this one was scheduled.
        handler.postDelayed(() -> addItem(bean), duration);

        lastAddTime = System.currentTimeMillis();
    }

    private void addItem(LiveGiftBean bean) {
        currentItem = new LiveGiftItem(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, itemMarginTop, 0, 0);
        currentItem.setLayoutParams(layoutParams);

        // Bound with added = true so the count stays still until the slide-in ends.
        currentItem.bind(bean, true);
        // NOTE! index 0 is top padding, skip!
        removeOldestItem();
        addView(currentItem);
    }

    @Override
    public void G(z_2 owner) {
        j_2.d(this, owner);
    }

    @Override
    public void onStart(z_2 owner) {
        j_2.e(this, owner);
    }

    @Override
    public void k(z_2 owner) {
        j_2.a(this, owner);
    }

    @Override
    public void o(z_2 owner) {
        j_2.c(this, owner);
    }

    @Override
    public void onStop(z_2 owner) {
        j_2.f(this, owner);
    }

    @Override
    public void onDestroy(@NonNull z_2 owner) {
        j_2.b(this, owner);
        // Drops pending delayed addItem calls, then cancels each row's countdown so no removal
        // runs after destroy.
        handler.removeCallbacksAndMessages(null);
        for (int i = 1; i < getChildCount(); i++) {
            ((LiveGiftItem) getChildAt(i)).cancelDismissTimer();
        }
    }

    public final void removeOldestItem() {
        // The child count includes the spacer, so with 4 rows (5 children) the row at index 1 is
        // removed; rows are appended at the end, so that row is the oldest.
        if ((getChildCount() - 1) == MAX_VISIBLE_ITEMS) {
            removeViewAt(1);
        }
    }

    /**
     * New rows slide in from 180 dp to the left over 300 ms; removed rows fade out while moving up
     * 80 dp over 200 ms.
     */
    public final void setupTransitions() {
        LayoutTransition layoutTransition = new LayoutTransition();
        final ObjectAnimator slideInAnimator = ObjectAnimator.ofFloat(this, "translationX",
                new float[]{-DpConverter.dp2px(context, 180f), 0f});
        slideInAnimator.setDuration(SLIDE_IN_DURATION_MS);
        slideInAnimator.setInterpolator(new AccelerateInterpolator());
        slideInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // currentItem is the row just added, so its count animation starts once it has
                // finished sliding in.
                if (getCurrentItem() != null) {
                    getCurrentItem().playNumberAnimation();
                }
            }
        });

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha",
                new float[]{1.0f, 0.0f});
        ObjectAnimator moveUpAnimator = ObjectAnimator.ofFloat(this, "translationY",
                new float[]{0f, -DpConverter.dp2px(context, 80f)});
        final AnimatorSet fadeOutAnimator = new AnimatorSet();
        fadeOutAnimator.playTogether(alphaAnimator, moveUpAnimator);
        fadeOutAnimator.setDuration(FADE_OUT_DURATION_MS);
        fadeOutAnimator.setInterpolator(new AccelerateInterpolator());

        layoutTransition.setAnimator(LayoutTransition.APPEARING, slideInAnimator);
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, fadeOutAnimator);
        setLayoutTransition(layoutTransition);
    }

    public final void initLayout() {
        setOrientation(VERTICAL);
        View topSpace = new Space(context);
        // The weight 1 spacer takes all free height and pushes rows to the bottom; it stays at
        // index 0.
        LinearLayout.LayoutParams topSpaceLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        topSpaceLayoutParams.weight = 1.0f;
        topSpace.setLayoutParams(topSpaceLayoutParams);
        addView(topSpace);

        setupTransitions();
        // Top margin given to each new row in addItem, keeping rows 4 dp apart.
        itemMarginTop = DpConverter.dp2px(context, 4);
    }

    private LiveGiftItem getCurrentItem() {
        return currentItem;
    }

}
