/*
 * A banner view that plays queued gift notices one at a time. Each entry is popped from waitList
 * and matched to a GiftInfo by id. It then gets the sender's avatar, the gift picture and its
 * text, and slides in from the left. After that a multiplier count steps up (count times step),
 * one scale animation per step, until curPosition reaches totalAnimationCount. The banner then
 * slides out to the right and either starts the next queued entry or hides itself, resets and
 * passes itself to the releaser. Award numbers for the current entry run in a separate loop, gated
 * by the ready flag (the entry animation has finished) and the running flag (an award is on
 * screen).
 */
package com.welvidor.natives.ivp.mobile.ui;

import app.live.animation.FileDownloader;

import ai.GiftViewReleaser;
import ai.HeadUrlFinder;
import ai.UserDialogAction;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.chatroom.entity.GiftInfo;
import com.welvidor.natives.ivp.mobile.bean.WaitToShowGiftBean;
import com.welvidor.natives.ivp.sdk.R;

import df.GiftResources;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import lf.ImageLoader;
import sf.FileDirs;
import xf.FileUtils;
import xf.StringFormatter;

import yd.Logger;
import yd.ScreenUtils;

public class NormalGiftView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "NormalGiftView";
    /**
     * Set only by the two-argument constructor. It is used to inflate the layout, load images,
     * create digit views and read dimensions.
     */
    private Context context;
    private View rootView;
    private View headBgView;
    private ImageView giftPicView;
    private ImageView headPicView;
    private TextView giftNameView;
    private TextView giftDetailView;
    private LinearLayout countLayout;
    private LinearLayout awardLayout;
    /**
     * The entry now on screen. Its count, step count, award list and sender id drive the digit,
     * award and click logic.
     */
    private WaitToShowGiftBean currentBean;
    /**
     * The GiftInfo whose id matched currentBean, or null when none matched. BindGiftRunnable shows
     * nothing in that case.
     */
    private GiftInfo currentGift;

    private AnimatorSet inAnimator;
    private AnimatorSet outAnimator;
    private AnimatorSet countScaleAnimator;
    private AnimatorSet awardInAnimator;
    private AnimatorSet awardOutAnimator;

    private FileDownloader fileDownloader;

    /**
     * Negative banner width, so the entry slide starts fully off to the left and ends at 0.
     */
    private int slideInOffsetX;
    /**
     * Screen width, so the exit slide ends past the right edge.
     */
    private int slideOutOffsetX;
    /**
     * Banner height. An award rises from +h to 0 and then from 0 to -h.
     */
    private int awardSlideOffsetY;

    /**
     * Lazily copied from GiftResources.giftInfoList the first time that list is non-empty. Once
     * set, the reference is not re-read.
     */
    private List<GiftInfo> giftList;

    private HeadUrlFinder headUrlFinder;
    private GiftViewReleaser releaseAction;
    private UserDialogAction userDialogAction;

    private final int initialValue = 1;
    /**
     * Number of multiplier steps for the current entry. It comes from getLianSongTime() or from
     * setTotalAnimationCount.
     */
    private int totalAnimationCount = 0;
    /**
     * Steps already shown. showNextDigit slides the banner out once this is no longer below
     * totalAnimationCount.
     */
    private int curPosition = 0;
    /**
     * The last displayed total, equal to getCount() times curPosition.
     */
    private int digitNum = 0;
    /**
     * Entries waiting to be shown. showNextGift pops from the front, and the exit animation pushes
     * an unfinished entry back onto the front.
     */
    private LinkedList<WaitToShowGiftBean> waitList = new LinkedList<WaitToShowGiftBean>();
    /**
     * False from the moment an entry is popped until its entry animation ends. tryShowAward shows
     * awards only while this is true.
     */
    private boolean ready = false;
    /**
     * True while an award is being put on screen or animated, so only one award plays at a time.
     */
    private boolean running = false;

    /**
     * Only super is called. No layout is inflated, and the child view fields, downloader and
     * offsets stay unset.
     */
    public NormalGiftView(Context context) {
        super(context);
    }

    public NormalGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // rootView is the banner itself.
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ivp_common_base_live_normal_gift, this);
        prepare();
        // initViews must run before bindClick, which reads headBgView. initDimensions relies on
        // the context field set above.
        initViews();
        bindClick();
        initDimensions();
    }

    private void prepare() {

    }

    //添加点击进入用户资料的事件
    private void bindClick() {
        headBgView.setOnClickListener(this);
    }

    private void initViews() {
        fileDownloader = new FileDownloader();
        headBgView = (View) rootView.findViewById(R.id.ivp_normal_gift_head_bg);
        giftPicView = (ImageView) rootView.findViewById(R.id.ivp_nomal_gift_pic);
        headPicView = (ImageView) rootView.findViewById(R.id.ivp_normal_gift_head_pic);
        giftNameView = (TextView) rootView.findViewById(R.id.ivp_normal_gift_name);
        giftDetailView = (TextView) rootView.findViewById(R.id.ivp_nomal_gift_detail);

        countLayout = (LinearLayout) rootView.findViewById(R.id.ivp_nomal_gift_count);
        awardLayout = (LinearLayout) rootView.findViewById(R.id.ivp_nomal_gift_award);
    }

    public void cancelAnimations() {
        // For a set that has started, cancel() also delivers onAnimationEnd, so each set's listeners
        // are removed first: none of them chains the next step or pops the next bean. The queue and
        // the ready/running flags are left as they are.
        if (inAnimator != null) {
            inAnimator.removeAllListeners();
            inAnimator.cancel();
            inAnimator = null;
        }
        if (outAnimator != null) {
            outAnimator.removeAllListeners();
            outAnimator.cancel();
            outAnimator = null;
        }
        if (countScaleAnimator != null) {
            countScaleAnimator.removeAllListeners();
            countScaleAnimator.cancel();
            countScaleAnimator = null;
        }
        if (awardInAnimator != null) {
            awardInAnimator.removeAllListeners();
            awardInAnimator.cancel();
            awardInAnimator = null;
        }
        if (awardOutAnimator != null) {
            awardOutAnimator.removeAllListeners();
            awardOutAnimator.cancel();
            awardOutAnimator = null;
        }

        // showNextGift sets curPosition only when isBegin() is false, so clearing it here lets a
        // later entry count from zero.
        curPosition = 0;
        digitNum = 0;
        totalAnimationCount = 0;
    }


    /**
     * Slides the banner to the right while fading it. No duration is set, so each child animator
     * keeps its own default. When it ends, the view either moves on to the next queued entry or
     * retires.
     */
    public void playOutAnimation() {
        outAnimator = new AnimatorSet();
        outAnimator.playTogether(ObjectAnimator.ofFloat(this, "translationX", 0, slideOutOffsetX),
                ObjectAnimator.ofFloat(this, "alpha", 1, 0));

        // Waits half a second so the final count stays readable before the banner leaves.
        outAnimator.setStartDelay(500);
        outAnimator.start();

        outAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // If totalAnimationCount was raised (for example via setTotalAnimationCount) after
                // the last step began, the same entry goes back to the front of the queue.
                // showNextGift then pops it straight away.
                if (curPosition < totalAnimationCount) {
                    waitList.push(currentBean);
                }

                // These are cleared before showNextGift so an entry with isBegin() true counts
                // from zero.
                curPosition = 0;
                digitNum = 0;
                if (!showNextGift()) {
                    Logger.log(TAG, "test outAnimation");
                    setVisibility(INVISIBLE);
                    // Nothing is left to show. The view is hidden and cleared before it is handed
                    // to the releaser, so it can be reused from a clean state.
                    reset();
                    releaseAction.release(NormalGiftView.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Returns the view to its idle state. The queue and the digit row are emptied, the counters
     * are zeroed, and no award is considered ready or running.
     */
    public void reset() {
        curPosition = 0;
        digitNum = 0;
        running = false;
        ready = false;
        totalAnimationCount = 0;
        waitList.clear();
        countLayout.removeAllViews();
    }

    //返回true表示继续显示，false表示结束
    public boolean showNextGift() {
        countLayout.removeAllViews();
        // setWaitToShowGiftBeanList can replace the queue reference, hence the null check.
        if (waitList != null && waitList.size() > 0) {
            currentBean = waitList.pop();
            // Awards for the new entry must wait until its entry animation ends.
            ready = false;
            //从缓存里面取,目前用来获取礼物的名字
            if (giftList == null) {
                if (GiftResources.giftInfoList != null && GiftResources.giftInfoList.size() > 0) {
                    giftList = GiftResources.giftInfoList;
                }
            }
            currentGift = null;
            // A numeric id is compared as text, for example GiftInfo id 105 becomes "105" and
            // matches a bean giftId of "105". The first match wins.
            for (int i = 0; giftList != null && i < giftList.size(); i++) {
                if (("" + giftList.get(i).getGiftId()).equals(currentBean.getGiftId())) {
                    currentGift = giftList.get(i);
                    break;
                }
            }
            // Example: lianSongTime 4 with isBegin() false sets curPosition to 3, so only the
            // final ×(4·count) step plays. With isBegin() true every step from ×count upward
            // plays. A time of 0 with isBegin() false gives curPosition 1, which already exceeds
            // the total, so the entry goes straight to the exit.
            totalAnimationCount = currentBean.getLianSongTime();
            if (!currentBean.isBegin()) {
                curPosition = Math.abs(totalAnimationCount - 1);
            }

            // The avatar URL is looked up by getFi(), with a default avatar drawable shown as
            // placeholder. headUrlFinder must be set before any entry is shown.
            String headUrl = headUrlFinder.findHeadUrlById(currentBean.getFi());
            ImageLoader.loadWithPlaceholder(context, headPicView, headUrl, R.drawable.ivp_common_defualt_avatar_72);

            // A local copy named giftId plus ".png" under giftImagePath is loaded directly.
            // Otherwise a download into the image cache directory is started, and the load is then
            // issued for the cached path.
            if (FileUtils.exists(GiftResources.giftImagePath, currentBean.getGiftId() + ".png")) {
                ImageLoader.load(context, giftPicView, GiftResources.giftImagePath + currentBean.getGiftId() + ".png");
            } else {
                fileDownloader.download(GiftResources.giftImagePath, FileDirs.getImageCacheDir(), currentBean.getGiftId() + ".png");

                //礼物图标
                ImageLoader.load(context, giftPicView, FileDirs.getImageCacheDir() + currentBean.getGiftId() + ".png");
            }

            // Text binding and the entry animation run on a later message-loop pass through a
            // weakly held runnable.
            post(new BindGiftRunnable(this));

            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds the view weakly so the posted task does not keep a detached view alive.
     */
    private static class BindGiftRunnable implements Runnable {
        WeakReference<NormalGiftView> viewRef;
        public BindGiftRunnable(NormalGiftView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            NormalGiftView view = viewRef.get();
            if (view != null) {
                // Without a matched GiftInfo the banner is not made visible and no entry animation
                // starts, so the digit, award and exit steps are not reached for that entry.
                if (view.currentGift != null) {
                    if (view.currentGift.getGiftName() != null) {
                        view.giftDetailView.setText(view.getResources().getString(R.string.imi_gift_normal_send) + view.currentGift.getGiftName());
                    }
                    // The sender line is getFn() passed through StringFormatter.format.
                    view.giftNameView.setText(StringFormatter.format(view.currentBean.getFn()));

                    view.setVisibility(View.VISIBLE);
                    view.playEnterAnimation();
                }
            }
        }
    }

    /**
     * Advances the multiplier by one step, or starts the exit once all steps are shown. With
     * getCount() 3 and a total of 4, starting from 0, the calls display ×3, ×6, ×9 and ×12. The
     * fifth call starts playOutAnimation. Each displayed step reaches the next call through the
     * scale animation's end listener.
     */
    public void showNextDigit() {
        if (curPosition < totalAnimationCount) {
            curPosition++;
            digitNum = currentBean.getCount() * curPosition;
            Logger.log(TAG, "waitToShowGiftBean.digitNum :" + digitNum + " count:" + currentBean.getCount());

            // This clears the row and places the × sign first, so the digits that follow replace
            // the previous total.
            addMultiplySign();

            String digitStr = String.valueOf(digitNum);
            Logger.log(TAG, "subDigit: curPosition:" + curPosition);
            Logger.log(TAG, "subDigit: digitStr:" + digitStr);

            addCountDigits(digitStr);
        } else {
            playOutAnimation();
        }
    }

    /**
     * Builds one ImageView per character of digitStr, each character parsed as a single decimal
     * digit, and appends them after the plus sign in awardLayout. No animation starts here,
     * because playAwardSlideIn moves the whole row.
     */
    private void addAwardDigits(String digitStr) {
        for (int i = 0; i < digitStr.length(); i++) {
            int resId = 0;
            switch (Integer.parseInt(digitStr.substring(i, i + 1))) {
                case 0:
                    resId = R.drawable.ivp_common_yellow_digit_0;
                    break;
                case 1:
                    resId = R.drawable.ivp_common_yellow_digit_1;
                    break;
                case 2:
                    resId = R.drawable.ivp_common_yellow_digit_2;
                    break;
                case 3:
                    resId = R.drawable.ivp_common_yellow_digit_3;
                    break;
                case 4:
                    resId = R.drawable.ivp_common_yellow_digit_4;
                    break;
                case 5:
                    resId = R.drawable.ivp_common_yellow_digit_5;
                    break;
                case 6:
                    resId = R.drawable.ivp_common_yellow_digit_6;
                    break;
                case 7:
                    resId = R.drawable.ivp_common_yellow_digit_7;
                    break;
                case 8:
                    resId = R.drawable.ivp_common_yellow_digit_8;
                    break;
                case 9:
                    resId = R.drawable.ivp_common_yellow_digit_9;
                    break;
            }
            ImageView digitView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            digitView.setLayoutParams(params);
            digitView.setImageResource(resId);
            awardLayout.addView(digitView);
        }
    }

    /**
     * Queues an award on the current entry and shows it at once if the banner is ready and no
     * other award is playing. currentBean must be set.
     */
    public void addAward(int awardNumber) {
        currentBean.getAwardList().push(awardNumber);
        tryShowAward();
    }

    /**
     * Appends yellow digit images after the × sign. For example "12" adds a 1 then a 2. It then
     * starts the scale animation, whose end schedules the next step.
     */
    private void addCountDigits(String digitStr) {
        for (int i = 0; i < digitStr.length(); i++) {
            Logger.log(TAG, "subDigit:" + digitStr);
            int resId = 0;
            switch (Integer.parseInt(digitStr.substring(i, i + 1))) {
                case 0:
                    resId = R.drawable.ivp_common_yellow_digit_0;
                    break;
                case 1:
                    resId = R.drawable.ivp_common_yellow_digit_1;
                    break;
                case 2:
                    resId = R.drawable.ivp_common_yellow_digit_2;
                    break;
                case 3:
                    resId = R.drawable.ivp_common_yellow_digit_3;
                    break;
                case 4:
                    resId = R.drawable.ivp_common_yellow_digit_4;
                    break;
                case 5:
                    resId = R.drawable.ivp_common_yellow_digit_5;
                    break;
                case 6:
                    resId = R.drawable.ivp_common_yellow_digit_6;
                    break;
                case 7:
                    resId = R.drawable.ivp_common_yellow_digit_7;
                    break;
                case 8:
                    resId = R.drawable.ivp_common_yellow_digit_8;
                    break;
                case 9:
                    resId = R.drawable.ivp_common_yellow_digit_9;
                    break;
            }
            ImageView digitView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            digitView.setLayoutParams(params);
            digitView.setImageResource(resId);
            countLayout.addView(digitView);
        }

        playCountScaleAnimation();
    }

    /**
     * Resets the award row to a lone plus sign, so each award shows as + followed by its digits.
     */
    private void addPlusSign() {
        awardLayout.removeAllViews();
        ImageView plusView = new ImageView(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        plusView.setLayoutParams(params);
        plusView.setImageResource(R.drawable.ivp_common_yellow_digit_plus);
        awardLayout.addView(plusView);
    }

    /**
     * Resets the count row to a lone × sign.
     */
    private void addMultiplySign() {
        countLayout.removeAllViews();
        ImageView multiplyView = new ImageView(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        multiplyView.setLayoutParams(params);
        multiplyView.setImageResource(R.drawable.ivp_common_yello_digit_multiply);
        countLayout.addView(multiplyView);
    }

    /**
     * Raises the award row from one banner height below into place while it brightens from half to
     * full opacity over 600 ms. The slide-out is then chained.
     */
    public void playAwardSlideIn() {
        awardInAnimator = new AnimatorSet();
        awardInAnimator.playTogether(ObjectAnimator.ofFloat(awardLayout, "translationY", awardSlideOffsetY, 0F),
                ObjectAnimator.ofFloat(awardLayout, "alpha", 0.5F, 1F));
        awardInAnimator.setDuration(600).start();
        awardInAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                playAwardSlideOut();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Holds the award for 1200 ms, then moves it up one banner height and fades it over 1000 ms.
     * When this ends, running is cleared and tryShowAward starts any award still waiting.
     */
    public void playAwardSlideOut() {
        awardOutAnimator = new AnimatorSet();
        awardOutAnimator.playTogether(ObjectAnimator.ofFloat(awardLayout, "translationY", 0F, -awardSlideOffsetY),
                ObjectAnimator.ofFloat(awardLayout, "alpha", 1F, 0F));
        awardOutAnimator.setStartDelay(1200);
        awardOutAnimator.setDuration(1000).start();
        awardOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                running = false;
                tryShowAward();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Posted by tryShowAward. It pops one award and builds its row. It leaves running true when it
     * starts an animation, and false when the list turned out empty.
     */
    private static class ShowAwardRunnable implements Runnable {
        WeakReference<NormalGiftView> viewRef;
        ShowAwardRunnable(NormalGiftView view) {
            viewRef = new WeakReference<>(view);
        }
        @Override
        public void run() {
            NormalGiftView view = viewRef.get();
            if (view != null && view.currentBean.getAwardList().size() > 0) {
                int awardNumber = view.currentBean.getAwardList().pop();
                view.addPlusSign();
                Logger.log(TAG, "subDigit awardNumber:" + awardNumber);
                view.addAwardDigits(String.valueOf(awardNumber));
                view.running = true;
                view.playAwardSlideIn();
            } else if (view != null) {
                view.running = false;
            }
        }
    }

    /**
     * Posted with a 150 ms delay after each count animation. The weak reference lets a detached
     * view be collected before it runs.
     */
    private static class NextDigitRunnable implements Runnable {
        WeakReference<NormalGiftView> viewRef;
        NextDigitRunnable(NormalGiftView view) {
            viewRef = new WeakReference<>(view);
        }
        @Override
        public void run() {
            NormalGiftView view = viewRef.get();
            if (view != null) {
                view.showNextDigit();
            }
        }
    }

    /**
     * Pops the count row into view with a scale bounce. Its end schedules the next showNextDigit
     * call, which drives the step loop.
     */
    private void playCountScaleAnimation() {
        // The parent is laid out again after the digits were swapped. bringToFront moves the count
        // row to the end of its parent's child order so it draws above its siblings.
        View parent = (View) countLayout.getParent();
        parent.requestLayout();
        parent.invalidate();
        countLayout.bringToFront();

        // 550 − 150 leaves a 400 ms animation. The extra 150 ms is the delay before the next step,
        // so each step takes about 550 ms.
        final long animDuration = 400 + 150;
        countScaleAnimator = new AnimatorSet();
        float[] animValue = new float[4];
        animValue[0] = 2.2F;
        animValue[1] = 0.6F;
        animValue[2] = 1.2F;
        animValue[3] = 1.0F;
        // Both axes share keyframes 2.2 → 0.6 → 1.2 → 1.0, a shrink, overshoot and settle, while
        // the alpha rises 0.2 → 0.8 → 1.
        countScaleAnimator.playTogether(ObjectAnimator.ofFloat(countLayout, "scaleX", animValue),
                ObjectAnimator.ofFloat(countLayout, "scaleY", animValue),
                ObjectAnimator.ofFloat(countLayout, "alpha", 0.2F, 0.8F, 1F, 1F));

        countScaleAnimator.setDuration(animDuration - 150);
        countScaleAnimator.setInterpolator(new DecelerateInterpolator());
        countScaleAnimator.start();
        countScaleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                countLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A Handler bound to the current thread's looper delays the next step by 150 ms.
                new Handler().postDelayed(new NextDigitRunnable(NormalGiftView.this), 150);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * running is set before posting so a second call before the runnable runs does not post a
     * second award.
     */
    public void tryShowAward() {
        if (currentBean.getAwardList().size() != 0 && !running && ready) {
            running = true;
            post(new ShowAwardRunnable(this));
        }
    }

    /**
     * Slides the banner in from the left over 500 ms while fading it in. When this ends, the first
     * count step and any queued awards start.
     */
    public void playEnterAnimation() {
        inAnimator = new AnimatorSet();
        inAnimator.playTogether(ObjectAnimator.ofFloat(this, "translationX", slideInOffsetX, 0),
                ObjectAnimator.ofFloat(this, "alpha", 0, 1));

        inAnimator.setDuration(500).start();
        inAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The first step is shown before ready is set, then any award added during the
                // entry is shown.
                showNextDigit();
                ready = true;
                tryShowAward();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the avatar background is registered. It opens the sender's profile via getFi(), and
        // userDialogAction must be set before a tap.
        if (v.getId() == R.id.ivp_normal_gift_head_bg) {
            userDialogAction.showUserDialog(currentBean.getFi());
        }
    }

    /**
     * Reads the sizes that set the slide distances.
     */
    private void initDimensions() {
        awardSlideOffsetY = context.getResources().getDimensionPixelSize(R.dimen.imi_normal_gift_h);
        slideInOffsetX = -context.getResources().getDimensionPixelOffset(R.dimen.imi_normal_gift_w);

        slideOutOffsetX = ScreenUtils.getScreenWidth(context);
    }


    public WaitToShowGiftBean getWaitToShowGiftBean() {
        return currentBean;
    }

    public void setWaitToShowGiftBean(WaitToShowGiftBean currentBean) {
        this.currentBean = currentBean;
    }

    /**
     * Returns the live queue, so beans a caller adds are picked up by later showNextGift calls.
     */
    public LinkedList<WaitToShowGiftBean> getWaitToShowGiftBeanList() {
        return waitList;
    }

    /**
     * Replaces the queue reference. Later pops and pushes act on the caller's list.
     */
    public void setWaitToShowGiftBeanList(LinkedList<WaitToShowGiftBean> waitBeanList) {
        this.waitList = waitBeanList;
    }

    public UserDialogAction getShowUserDialogAction() {
        return userDialogAction;
    }

    /**
     * Changes the step limit that showNextDigit and the exit animation compare against. Raising it
     * mid-play adds further steps, and raising it after the exit began requeues the entry.
     */
    public void setTotalAnimationCount(int totalAnimationCount) {
        this.totalAnimationCount = totalAnimationCount;
    }


    public void setShowUserDialogAction(UserDialogAction action) {
        this.userDialogAction = action;
    }

    public void setFindHeadUrlByIdAction(HeadUrlFinder action) {
        this.headUrlFinder = action;
    }

    public void setReleaseGiftViewAction(GiftViewReleaser action) {
        this.releaseAction = action;
    }
}
