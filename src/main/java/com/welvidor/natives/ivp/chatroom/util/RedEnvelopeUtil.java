/*
 * Shows batches of tappable red-envelope views over a RelativeLayout and lets the user grab one
 * per batch, with batches handled strictly one after another. enqueue feeds dispatchNext, which
 * resets state, fills locationQueue with non-overlapping random spots and starts placement. Each
 * placement runs placeNextEnvelope on a new thread, which waits on lock for a free spot and then
 * posts addEnvelopeView to the UI thread; when an envelope's pop-in ends, the next placement
 * starts and a hide timer runs, after which the spot is returned and the envelope is counted. A
 * click marks the batch busy and hands the bean to QueryStateListener; onQueryResult then drives
 * the fail or success visuals, and a success result ends the batch. init must run before enqueue,
 * and destroy stops everything.
 */
package com.welvidor.natives.ivp.chatroom.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welvidor.ivp.core.util.Log;
import com.welvidor.ivp.core.util.ScreenUtils;
import com.welvidor.ivp.core.util.Timber;
import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.chatroom.entity.EnvelopeLocation;
import com.welvidor.natives.ivp.chatroom.entity.RedEnvelopeStateResponse;
import com.welvidor.natives.ivp.common.bean.RedEnvelopeBean;
import com.welvidor.natives.ivp.sdk.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

public class RedEnvelopeUtil implements View.OnClickListener {

    public static final String TAG = "RedEnvelopeUtil";

    /**
     * Extra passes generateLocations may make, so at most 4 passes of 30 candidates each.
     */
    private static final int RETRY_TIME = 3;

    /**
     * Random candidates tried per pass of generateLocations.
     */
    private static final int TOTAL_LOCATION = 30;

    /**
     * Container that envelope views are added to and positioned in by top/left margins; set in
     * init and nulled in destroy.
     */
    public RelativeLayout rootLayout;

    /**
     * 计数器,每次生成红包就+1 用来生成No
     */
    public int envelopeNo;

    /**
     * Recreated on every accepted click; updateEnvelopeState clears its move-in listener.
     */
    public JumperAnimUtil jumperAnim;

    /**
     * 透明默认红包状态 边宽高
     */
    public int defaultHeight;

    public int defaultWidth;

    /**
     * 成功红包状态 边宽高
     */
    public int successHeight;

    public int successWidth;

    /**
     * 失败红包状态 宽高
     */
    public int failHeight;

    public int failWidth;

    /**
     * 开启完成后界面中央的坐标
     */
    public int centerX, centerY;

    /**
     * Extra pixel separation required between spots in isOverlapping.
     */
    public int gap;

    /**
     * Animation that moves the grabbed envelope to the centre; cancelAnimations(true) leaves it
     * running.
     */
    public AnimatorSet moveAnimator;

    /**
     * Pop-in animations, kept so cancelAnimations can strip their listeners before cancelling
     * them.
     */
    public final List<AnimatorSet> setAnimators = new ArrayList<>();

    public final List<ObjectAnimator> objectAnimators = new ArrayList<>();

    /**
     * Written by the placement thread and read on the UI thread by addEnvelopeView.
     */
    public EnvelopeLocation currentLocation;

    public final List<View> envelopeViews = new ArrayList<>();

    /**
     * Free spots: polled by placement threads and refilled by returnLocation, so a spot is reused
     * once its envelope is gone.
     */
    public final LinkedBlockingQueue<EnvelopeLocation> locationQueue = new LinkedBlockingQueue<>();

    /**
     * 已消失红包的no
     */
    public final Set<Integer> dismissedNos = new HashSet<>();

    /**
     * Range of top-left margins: the screen size minus the envelope size, and on the vertical axis
     * also minus the status bar.
     */
    public int gridWidth;
    public int gridHeight;

    /**
     * Set by playResultAnim; it blocks further placement and clicks until reset.
     */
    public boolean resultShowing = false;

    /**
     * Extra vertical separation, added on top of gap, in isOverlapping.
     */
    public int spacing = 30;

    /**
     * Placements started in this batch; startPlacement stops once it reaches envelopeTotal.
     */
    public int openedCount;

    /**
     * 单个红包出现动画时长,为0时在startPlacement中重新计算
     */
    public long animDuration = 200;

    /**
     * Envelope count of the current bean; the batch is finished when dismissedNos reaches this
     * size.
     */
    public int envelopeTotal;

    public boolean destroyed = false;

    /**
     * Monitor used only for the wait/notify handshake between placement threads and code that
     * frees spots.
     */
    public final Object lock = new Object();

    public int retryCount = 0;

    /**
     * Gold amount from the last success response, shown by playResultAnim.
     */
    public int goldNum = 0;

    /**
     * Weak so the view host is not retained; placeNextEnvelope casts it to Activity.
     */
    public WeakReference<Context> contextRef;

    public RedEnvelopeBean currentBean;

    public QueryStateListener queryListener;

    /**
     * Envelope awaiting a query result; onQueryResult does nothing while it is null.
     */
    public View clickedView;

    public final Queue<RedEnvelopeBean> beanQueue = new LinkedBlockingQueue<>();

    /**
     * 上一个红包处理完后设置为true，串行抢红包
     */
    public boolean ready = true;

    /**
     * 点击后等待查询结果期间为true,不再接收点击
     */
    public boolean busy;

    /**
     * Clears per-batch state before a new batch; animDuration is zeroed so startPlacement
     * recomputes it from the number of generated spots.
     */
    public final void reset() {
        goldNum = 0;
        dismissedNos.clear();
        envelopeNo = 0;
        animDuration = 0;
        // A bean with count 0 hides the layout, so it is shown again here.
        rootLayout.setVisibility(View.VISIBLE);
        locationQueue.clear();
        setAnimators.clear();
        for (View view : envelopeViews) {
            rootLayout.removeView(view);
        }
        envelopeViews.clear();
        objectAnimators.clear();
        resultShowing = false;
        retryCount = 0;
        openedCount = 0;
        busy = false;
    }

    public interface QueryStateListener {

        /**
         * Receives the current bean and the number of the clicked envelope; the outcome is handled
         * by onQueryResult.
         */
        void onEnvelopeResult(@NonNull RedEnvelopeBean bean, int clickNo);

    }

    /**
     * Picks random top-left points and keeps each one that clears every queued spot, stopping once
     * the queue holds envelopeTotal. If a pass of 30 falls short, it recurses until RETRY_TIME
     * passes are used, so the queue can end up with fewer spots than envelopes. For example, with
     * 8 spots for 10 envelopes, the last two placements wait until spots are returned.
     */
    public final void generateLocations() {
        for (int i = 0; i < TOTAL_LOCATION && locationQueue.size() != envelopeTotal; i++) {
            // Math.random is below 1, so x runs from 0 to gridWidth - 1.
            int x = (int) (Math.random() * gridWidth);
            int y = (int) (Math.random() * gridHeight);
            if (!isOverlapping(x, y)) {
                locationQueue.offer(new EnvelopeLocation(x, y));
            }
        }

        if (locationQueue.size() < envelopeTotal
                && retryCount < RETRY_TIME) {
            retryCount++;
            generateLocations();
        }
    }

    /**
     * 单个红包动画
     */
    public final void showEnvelopeAnim(final View view) {
        Log.debug(TAG, "test click showEnvelopByAnim() no:" + ((EnvelopeLocation) view.getTag()).getNo() + " isGetAEnvelope:" + resultShowing);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 2.2f, 0.6f, 1.2f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 2.2f, 0.6f, 1.2f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0.2f, 0.8f, 1f, 1f)
        );

        animatorSet.setDuration(animDuration);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();

        // Tracked so a cancel can remove this listener first; otherwise the cancel would fire
        // onAnimationEnd and start another placement.
        setAnimators.add(animatorSet);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Log.debug(TAG, "test click onAnimationEnd() no:" + ((EnvelopeLocation) view.getTag()).getNo());
                startPlacement();
                scheduleHide(view);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Maps the response: result 1 with zero gold gives SUCCESS_EMPTY, result 1 with gold stores it
     * and gives SUCCESS, result 2 shows a toast and fails, and any other result or a null response
     * fails.
     */
    public void onQueryResult(RedEnvelopeStateResponse state) {
        if (clickedView == null) {
            return;
        }

        if (state == null) {
            updateEnvelopeState(clickedView, EnvelopeState.FAIL);
            return;
        }

        if (state.getResult() == 1) {
            if (state.getGoldNum() == 0) {
                updateEnvelopeState(clickedView, EnvelopeState.SUCCESS_EMPTY);
            } else {
                goldNum = state.getGoldNum();
                updateEnvelopeState(clickedView, EnvelopeState.SUCCESS);
            }
        } else if (state.getResult() == 2) {
            ToastUtil.showShortFrom(contextRef.get(), "你已抢过此红包");
            updateEnvelopeState(clickedView, EnvelopeState.FAIL);
        } else if (state.getResult() == 3) {
            updateEnvelopeState(clickedView, EnvelopeState.FAIL);
        } else {
            updateEnvelopeState(clickedView, EnvelopeState.FAIL);
        }
    }

    /**
     * Clears busy and applies the outcome. FAIL shrinks the view to the fail size and recycles it
     * after one second. The success states resize the view and shift its margins by half the size
     * increase, so its centre stays put; for example, a default width of 100, a success width of
     * 160 and x = 300 give x = 270. The updated tag is then used by playResultAnim for its
     * translation.
     */
    public void updateEnvelopeState(final View envelopeView, final EnvelopeState state) {
        if (contextRef.get() == null) {
            return;
        }

        envelopeView.findViewById(R.id.ivp_tv_red_envelop_fn).setVisibility(View.GONE);
        // Drops any listener on the jump's move-in animation before the view's own animation is
        // cancelled below.
        jumperAnim.getMoveInAnimation().setAnimationListener(null);
        busy = false;
        EnvelopeLocation tag = (EnvelopeLocation) envelopeView.getTag();
        ImageView bgEnvelope = envelopeView.findViewById(R.id.ivp_bg_red_envelope_default);
        if (state == EnvelopeState.FAIL) {
            if (envelopeView.getAnimation() != null) {
                envelopeView.getAnimation().cancel();
            }
            envelopeView.clearAnimation();
            bgEnvelope.setBackgroundResource(R.drawable.ivp_bg_red_envelope_fail);
            ScreenUtils.setViewSize(envelopeView, failWidth, failHeight);
            // The delay keeps the fail look visible; recycleExpired then frees the spot and counts
            // the envelope toward the batch.
            new Handler().postDelayed(() -> recycleExpired(envelopeView, tag), 1000);
        } else {
            if (state == EnvelopeState.SUCCESS_EMPTY) {
                tag.setX(tag.getX() - (failWidth - defaultWidth) / 2);
                tag.setY(tag.getY() - (failHeight - defaultHeight) / 2);
                ScreenUtils.setViewSize(envelopeView, failWidth, failHeight);
            } else if (state == EnvelopeState.SUCCESS) {
                tag.setX(tag.getX() - (successWidth - defaultWidth) / 2);
                tag.setY(tag.getY() - (successHeight - defaultHeight) / 2);
                ScreenUtils.setViewSize(envelopeView, successWidth, successHeight);
            }

            // The view was added with RelativeLayout.LayoutParams, so this cast holds.
            ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) envelopeView.getLayoutParams();
            params.setMargins(tag.getX(), tag.getY(), 0, 0);
            envelopeView.setTag(tag);
            envelopeView.setLayoutParams(params);

            if (envelopeView.getAnimation() != null) {
                envelopeView.getAnimation().cancel();
            }

            envelopeView.clearAnimation();
            playResultAnim(envelopeView, state);
        }
    }

    public enum EnvelopeState {
        DEFAULT,
        SELECTED,
        FAIL,
        SUCCESS,
        SUCCESS_EMPTY
    }

    /**
     * Queues the bean and starts it at once only if no batch is running; otherwise it waits for
     * checkDismiss or the end of the result animation.
     */
    public void enqueue(RedEnvelopeBean redEnvelopeBean) {
        beanQueue.add(redEnvelopeBean);
        dispatchNext();
    }

    /**
     * Runs one bean at a time; ready goes false as soon as a bean is taken. A bean with count 0
     * only hides the layout.
     */
    public void dispatchNext() {
        if (ready) {
            currentBean = beanQueue.poll();
            if (currentBean != null) {
                ready = false;
            } else {
                return;
            }
            try {
                envelopeTotal = currentBean.getNum();
                if (envelopeTotal != 0) {
                    reset();
                    generateLocations();
                    startPlacement();
                } else {
                    rootLayout.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                // A failure here is logged, and the batch is not started.
                Timber.i(ex);
            }
        }
    }

    /**
     * 取消所有红包的动画
     */
    public void cancelAllAnimations() {
        cancelAnimations(false);
    }

    /**
     * Listeners are removed before each cancel so that the cancel's end callbacks do not place,
     * hide or count anything. Unselected envelopes are hidden. When isSaveMoveAnim is true, the
     * centre-move animation is kept, because it is the caller.
     */
    public void cancelAnimations(boolean isSaveMoveAnim) {
        for (AnimatorSet animatorSet : setAnimators) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }

        setAnimators.clear();

        for (ObjectAnimator objectAnimator : objectAnimators) {
            objectAnimator.removeAllListeners();
            objectAnimator.cancel();
        }

        objectAnimators.clear();

        for (View view : envelopeViews) {
            // The selected envelope stays visible because it is the one being shown as the result.
            if (!((EnvelopeLocation) view.getTag()).isSelect()) {
                view.setVisibility(View.GONE);
            }
        }

        if (!isSaveMoveAnim && moveAnimator != null) {
            moveAnimator.removeAllListeners();
            moveAnimator.cancel();
        }
        Log.debug(TAG, "test click cancelEnvelopeAnim() ");
    }

    /**
     * 当所有红包dismiss完成后处理下一个红包
     */
    public final void checkDismiss(View envelopeView, int no) {
        dismissedNos.add(no);
        Log.debug(TAG, "checkDissmissCount():" + no);
        // 全部红包消失且没有正在等待结果时处理下一个红包
        if (dismissedNos.size() == envelopeTotal && !busy) {
            ready = true;
            envelopeView.setOnClickListener(null);
            dispatchNext();
        }
    }

    /**
     * 放置下一个红包,在子线程中取位置
     */
    public final void startPlacement() {
        if (openedCount < envelopeTotal && !resultShowing) {
            openedCount += 1;

            if (animDuration == 0) {
                if (locationQueue.size() > 2) {
                    animDuration = 2000 / (locationQueue.size() - 2);
                } else {
                    animDuration = 200;
                }
            }
            new Thread(this::placeNextEnvelope).start();
        }
    }

    /**
     * Must run before enqueue. Pending beans from a previous session are discarded.
     */
    public void init(Context context, RelativeLayout rootLayout, QueryStateListener queryListener) {
        beanQueue.clear();
        destroyed = false;
        ready = true;
        contextRef = new WeakReference<>(context);
        this.rootLayout = rootLayout;
        this.queryListener = queryListener;
        loadDimens();
    }

    /**
     * Reads the envelope sizes in pixels. The grid leaves room for a whole envelope, so with a
     * screen 1080 wide and an envelope 180 wide, x stays below 900 and the right edge stays on
     * screen.
     */
    public final void loadDimens() {
        defaultHeight = contextRef.get().getResources().getDimensionPixelOffset(R.dimen.imi_red_envelope_default_h);
        defaultWidth = contextRef.get().getResources().getDimensionPixelOffset(R.dimen.imi_red_envelope_default_w);
        successHeight = contextRef.get().getResources().getDimensionPixelOffset(R.dimen.imi_red_envelope_success_h);
        successWidth = contextRef.get().getResources().getDimensionPixelOffset(R.dimen.imi_red_envelope_success_w);
        failHeight = contextRef.get().getResources().getDimensionPixelOffset(R.dimen.imi_red_envelope_fail_h);
        failWidth = contextRef.get().getResources().getDimensionPixelOffset(R.dimen.imi_red_envelope_fail_w);

        int widthPixel = ScreenUtils.getScreenWidth(contextRef.get());
        int heightPixel = ScreenUtils.getScreenHeight(contextRef.get());
        centerX = widthPixel / 2;
        centerY = heightPixel / 2;
        gap = contextRef.get().getResources().getDimensionPixelOffset(R.dimen.imi_gap_5dp);
        gridWidth = widthPixel - defaultWidth;
        gridHeight = heightPixel - ScreenUtils.getStatusBarHeight(contextRef.get()) - defaultHeight;
    }

    /**
     * 判断位置是否与已有位置重叠
     */
    public boolean isOverlapping(int x, int y) {
        for (EnvelopeLocation location : locationQueue) {
            if ((x < location.getX() && (x + gap + defaultWidth) <= location.getX()) ||
                    (x > location.getX() && x >= (location.getX() + defaultWidth + gap)) ||
                    (y < location.getY() && (y + defaultHeight + gap + spacing) <= location.getY()) ||
                    (y > location.getY() && y >= (location.getY() + defaultHeight + spacing + gap))) {
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the UI thread. It gives the spot the next envelope number and adds the view at that
     * spot's margins. It does nothing once a result is showing.
     */
    public final void addEnvelopeView() {
        if (resultShowing) {
            return;
        }
        final RelativeLayout itemView =
                (RelativeLayout) LayoutInflater.from(contextRef.get()).inflate(R.layout.ivp_red_envelope, null);
        ViewGroup.MarginLayoutParams lp = new RelativeLayout.LayoutParams(defaultWidth, defaultHeight);
        lp.setMargins(currentLocation.getX(), currentLocation.getY(), 0, 0);
        currentLocation.setNo(++envelopeNo);
        TextView tv = itemView.findViewById(R.id.ivp_tv_red_envelop_fn);
        tv.setText(currentBean.getFn());
        itemView.setTag(currentLocation);
        itemView.setLayoutParams(lp);
        itemView.setOnClickListener(this);

        rootLayout.addView(itemView);
        envelopeViews.add(itemView);
        View llEnvelope = itemView.findViewById(R.id.fl_red_envelope);
        showEnvelopeAnim(llEnvelope);
    }

    /**
     * Runs on its own placement thread, one thread per startPlacement call.
     */
    public final void placeNextEnvelope() {
        if (resultShowing) {
            return;
        }

        // Blocks the placement thread until returnLocation, a shown result or destroy calls
        // notify. There is no re-check after waking, so if the queue is still empty the poll below
        // returns null and no envelope is placed.
        try {
            synchronized (lock) {
                if (locationQueue.isEmpty() && !resultShowing) {
                    lock.wait();
                }
            }
        } catch (InterruptedException e) {
            Timber.i(e);
        }

        currentLocation = locationQueue.poll();
        if (currentLocation != null) {
            // A spot returned by recycleExpired still carries the selected flag from its click, so
            // the flag is cleared for reuse.
            currentLocation.setSelect(false);
        }
        // Views may only be added on the UI thread, so the add is posted there.
        if (currentLocation != null && contextRef != null && contextRef.get() != null) {
            ((Activity) contextRef.get()).runOnUiThread(this::addEnvelopeView);
        }
    }

    /**
     * Animates alpha from 1 to 1 with a 2000 ms start delay, which makes it a timer of about two
     * seconds after the pop-in.
     */
    public final void scheduleHide(final View redEnvelopeLayout) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(redEnvelopeLayout, "alpha", 1f, 1f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(10);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setStartDelay(2000);
        animator.start();
        // Tracked so cancelAnimations can stop the timer without its end callback.
        objectAnimators.add(animator);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                EnvelopeLocation tag = (EnvelopeLocation) redEnvelopeLayout.getTag();
                // A clicked envelope is skipped here; its outcome arrives through onQueryResult.
                // After destroy nothing is hidden or counted, nor is an envelope already hidden.
                if (!tag.isSelect() && !destroyed && redEnvelopeLayout.getVisibility() == View.VISIBLE) {
                    redEnvelopeLayout.setVisibility(View.GONE);
                    // The spot is freed before counting, so a waiting placement thread can take
                    // it.
                    returnLocation(tag);
                    checkDismiss(redEnvelopeLayout, tag.getNo());
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * 隐藏失败的红包并回收其位置
     */
    public final void recycleExpired(View envelopeView, EnvelopeLocation tag) {
        Log.debug(TAG, "DSSSSISMISS");
        envelopeView.setVisibility(View.GONE);
        returnLocation(tag);
        checkDismiss(envelopeView, tag.getNo());
    }

    /**
     * Remembers the clicked view for onQueryResult and passes the bean and the envelope number to
     * the listener. It does nothing when no bean is current.
     */
    public final void notifySelected(final View view, int no) {
        if (currentBean == null) {
            return;
        }
        this.clickedView = view;
        if (queryListener != null) {
            queryListener.onEnvelopeResult(currentBean, no);
        }
    }

    /**
     * 抢到红包后移到屏幕中央的放大动画
     */
    public final void playResultAnim(final View envelopeView, EnvelopeState state) {
        resultShowing = true;
        synchronized (lock) {
            lock.notifyAll();
        }
        float scale1 = 2f, scale2 = 1f;
        int width = 0;
        int height = 0;

        ImageView ivEnvelope = (ImageView) envelopeView.findViewById(R.id.ivp_bg_red_envelope_default);
        TextView assetsName = (TextView) envelopeView.findViewById(R.id.ivp_tv_red_envelop_name);
        TextView goldNum = (TextView) envelopeView.findViewById(R.id.ivp_tv_red_envelop_detail);

        TextView assetsNameFail = (TextView) envelopeView.findViewById(R.id.ivp_tv_red_envelop_name_fail);
        TextView goldNumFail = (TextView) envelopeView.findViewById(R.id.ivp_tv_red_envelop_detail_fail);

        EnvelopeLocation tag = (EnvelopeLocation) envelopeView.getTag();

        moveAnimator = new AnimatorSet();

        switch (state) {
            case SUCCESS:
                ivEnvelope.setBackgroundResource(R.drawable.ivp_bg_red_envelope_success);
                width = successWidth;
                height = successHeight;
                scale1 = 2f;
                scale2 = 2f;
                assetsName.setText("抢到了");
                goldNum.setText(this.goldNum + "金豆");
                goldNum.setVisibility(View.VISIBLE);
                assetsName.setVisibility(View.VISIBLE);
                break;
            case SUCCESS_EMPTY:
                ivEnvelope.setBackgroundResource(R.drawable.ivp_bg_red_envelope_success_empty);
                width = failWidth;
                height = failHeight;
                scale1 = 2.66f;
                scale2 = 2.66f;
                assetsNameFail.setVisibility(View.VISIBLE);
                assetsNameFail.setText("你抢到的红包里");
                goldNumFail.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        moveAnimator.playTogether(
                ObjectAnimator.ofFloat(envelopeView, "scaleX", 1, scale1),
                ObjectAnimator.ofFloat(envelopeView, "scaleY", 1, scale2),
                ObjectAnimator.ofFloat(envelopeView, "translationX", 0, centerX - tag.getX() - width / 2),
                ObjectAnimator.ofFloat(envelopeView, "translationY", 0, centerY - tag.getY() - height),
                ObjectAnimator.ofFloat(envelopeView, "alpha", 0.2f, 1f)
        );

        moveAnimator.setDuration(200);
        moveAnimator.setInterpolator(new DecelerateInterpolator());
        moveAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Other envelopes are hidden without being counted, so this batch ends through the
                // delayed dispatch below rather than through checkDismiss.
                cancelAnimations(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After two seconds the grabbed envelope is hidden and the next bean is started.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        envelopeView.setVisibility(View.GONE);
                        ready = true;
                        dispatchNext();
                    }
                }, 2000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        moveAnimator.start();
    }

    @Override
    public void onClick(final View view) {
        int id = view.getId();
        if (id == R.id.fl_red_envelope) {
            EnvelopeLocation tag = (EnvelopeLocation) view.getTag();

            // Ignores clicks while a result is pending, while a result is showing, or on an
            // envelope already chosen.
            if (busy || resultShowing || tag.isSelect()) {
                return;
            }

            busy = true;
            tag.setSelect(true);
            view.setTag(tag);
            // Draws the chosen envelope above any overlapping neighbours.
            view.bringToFront();
            view.requestLayout();

            jumperAnim = new JumperAnimUtil(300, 30);
            jumperAnim.start(view, null);

            notifySelected(view, tag.getNo());
        }


    }

    /**
     * The notify wakes only one waiting placement thread for each returned spot.
     */
    public final void returnLocation(EnvelopeLocation tag) {
        locationQueue.offer(tag);
        synchronized (lock) {
            lock.notify();
        }
    }

    /**
     * Removes the views, stops all animations including the centre move, and wakes one waiting
     * placement thread. Once destroyed is set, the hide timer neither hides nor counts anything.
     */
    public void destroy() {
        if (rootLayout != null) {
            rootLayout.removeAllViews();
            rootLayout = null;
        }
        cancelAllAnimations();
        destroyed = true;

        synchronized (lock) {
            lock.notify();
        }
    }
}
