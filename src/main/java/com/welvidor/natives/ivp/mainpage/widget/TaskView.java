/*
 * A floating assistant widget that asks the server for task status and slides out a festival-task
 * row when its assistant icon is tapped. The constructor inflates the views and calls reset, which
 * builds the show and hide animator sets and hides the widget until a task row exists. It then
 * starts a request from a new thread. Each response updates the festival fields, starts the
 * assistant animation when any task value is 0, and calls reset again to rebuild the animators.
 * Lifecycle callbacks set the paused flag so that responses arriving after onStop are ignored.
 */
package com.welvidor.natives.ivp.mainpage.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.BaseAppCompatActivity;
import com.welvidor.natives.ivp.common.helper.BitmapHelper;
import com.welvidor.natives.ivp.common.http.RtHttp;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApiToJSON;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import com.welvidor.ivp.core.util.ScreenUtils;
import com.welvidor.natives.ivp.mainpage.IvpMainActivity;
import com.welvidor.natives.ivp.mainpage.fragment.FestivalDialogFragment;
import com.welvidor.natives.ivp.user.UserDao;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskView extends FrameLayout implements View.OnClickListener, DefaultLifecycleObserver {

    public ImageView ivAssistant;
    public View llDaily;
    public View llFestivalTask;
    public TextView tvFestivalTask;
    public ImageView ivFestivalTask;
    public AnimationDrawable animation;

    public AnimatorSet showAnimator;
    public AnimatorSet hideAnimator;

    public Context context;
    /**
     * True after the show set has started; toggle and collapseAndRefresh flip it back.
     */
    public boolean expanded;
    /**
     * Set true only in onStop; while it is true, onNext drops every response.
     */
    public boolean paused;
    /**
     * A value of 1 means the last response reported a festival task; reset reads it to decide
     * whether the festival row gets animators.
     */
    public int hasFestivalTask = 0;
    public String festivalTaskName = "";
    public String festivalTaskIcon = "";

    /**
     * Counts the rows that have animators; it also scales the slide distance in
     * createShowAnimator.
     */
    public int visibleCount = 0;

    public TaskView(@NonNull Context context) {
        this(context, null);
    }

    public TaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // initViews must run before reset, which animates llFestivalTask. At this point
        // hasFestivalTask is still 0, so the widget starts GONE.
        initViews();
        reset();
        setupViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.ivp_fragment_live_task, this);
        ivAssistant = rootView.findViewById(R.id.iv_assistant);
        llDaily = rootView.findViewById(R.id.ll_daily);
        llFestivalTask = rootView.findViewById(R.id.ll_festival_task);
        tvFestivalTask = rootView.findViewById(R.id.tv_festival_task);
        ivFestivalTask = rootView.findViewById(R.id.iv_festival_task);
    }

    private void setupViews() {
        ivAssistant.setOnClickListener(this);
        llDaily.setOnClickListener(this);
        llFestivalTask.setOnClickListener(this);
        // The first request is started from a new thread instead of the constructor's thread.
        new Thread(TaskView.this::loadTaskAsync).start();
    }

    public final void loadTaskAsync() {
        requestTasks();
    }

    public void collapseAndRefresh() {
        // Collapses the rows before refreshing, so the widget is collapsed when the response
        // rebuilds the animators.
        if (expanded) {
            hideAnimator.start();
            expanded = false;
        }
        requestTasks();
    }

    public final boolean isNotAuthenticated() {
        // Any value other than 1 counts as not authenticated.
        return UserDao.getUser().getIsAuthenticated() != 1;
    }

    public final void requestTasks() {
        HashMap<String, Object> params = Mobile.getUidParams(getUid());
        RtHttp.getInstance()
                .setObservable(MobileApiToJSON.sendJsonEnvelope(params, 2163))
                .subscribe(new ApiSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject object) {
                        // Responses that arrive after onStop are discarded without touching any
                        // view.
                        if (paused) {
                            return;
                        }
                        try {
                            int newUserTask = object.getInt("newUserTask");
                            int dayTask = object.getInt("dayTask");
                            // Each key is read with getInt or getString, so a missing key throws
                            // JSONException and skips the rest. Fields assigned before the failing
                            // key keep their new values.
                            object.getInt("signTask");
                            int festivalTask = object.getInt("festivalTask");
                            festivalTaskName = object.getString("festivalTaskName");
                            festivalTaskIcon = object.getString("festivalTaskIcon");
                            hasFestivalTask = object.getInt("hasFestivalTask");
                            // Any task value of 0 starts the animation. For example,
                            // newUserTask=1, dayTask=0, festivalTask=1 animates. The drawable must
                            // be an animation list for the cast to succeed.
                            if (newUserTask == 0 || dayTask == 0 || festivalTask == 0) {
                                ivAssistant.setImageResource(R.drawable.ivp_common_assistant_anim);
                                animation = (AnimationDrawable) ivAssistant.getDrawable();
                                getAnim().start();
                            } else {
                                // Resource id 0 clears the assistant image.
                                ivAssistant.setImageResource(0);
                            }
                            if (hasFestivalTask == 1) {
                                tvFestivalTask.setText(festivalTaskName);
                                BitmapHelper.loadImage(context, ivFestivalTask, festivalTaskIcon);
                            }
                            // Rebuilds the animators so visibleCount and the slide distance match
                            // the new hasFestivalTask.
                            reset();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public final void reset() {
        visibleCount = 0;
        // Fresh sets are created on every call, and the previous sets are dropped.
        showAnimator = new AnimatorSet();
        hideAnimator = new AnimatorSet();
        if (hasFestivalTask == 1) {
            visibleCount++;
            addAnimators(llFestivalTask);
        }
        // With no row to show, the whole widget is GONE, so the assistant can't be tapped.
        setVisibility(visibleCount > 0 ? VISIBLE : GONE);
    }

    public final ObjectAnimator createShowAnimator(final View target) {
        // The distance is fixed when the animator is created. visibleCount is incremented before
        // addAnimators, so the single festival row slides 60dp.
        ObjectAnimator animator = createTranslateAnimator(target, ScreenUtils.dp2px(context, visibleCount * 60));
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // The row becomes visible at the start so that its slide out is seen.
                target.setVisibility(VISIBLE);
            }
        });
        return animator;
    }

    public final ObjectAnimator createHideAnimator(final View target) {
        ObjectAnimator animator = createTranslateAnimator(target, 0);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // The row is hidden only after it has slid back to 0.
                target.setVisibility(GONE);
            }
        });
        return animator;
    }

    public final void addAnimators(View view) {
        ObjectAnimator animator = createShowAnimator(view);
        // Each view adds one show animator and one matching hide animator, and the two sets start
        // them together.
        showAnimator.play(animator);

        animator = createHideAnimator(view);
        hideAnimator.play(animator);
    }

    @NonNull
    public final ObjectAnimator createTranslateAnimator(View target, float translationX) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", translationX);
        // Every slide, in either direction, lasts 250 ms.
        animator.setDuration(250);
        return animator;
    }

    public AnimationDrawable getAnim() {
        return animation;
    }

    public final boolean checkLogin() {
        // Any uid above 0 counts as logged in; otherwise the context must be an IvpMainActivity so
        // that the login can be started.
        if (getUid() > 0) {
            return true;
        } else {
            ((IvpMainActivity) context).doLogin();
            return false;
        }
    }

    private int getUid() {
        return UserDao.getUserId();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_assistant) {
            // Tapping the assistant does nothing while no row has animators.
            if (visibleCount > 0) {
                toggle();
            }
        } else if (v.getId() == R.id.ll_festival_task) {
            FestivalDialogFragment festivalDialogFragment = new FestivalDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("festival_name", festivalTaskName);
            festivalDialogFragment.setArguments(bundle);
            // The context must be a BaseAppCompatActivity to supply the fragment manager.
            festivalDialogFragment.show(((BaseAppCompatActivity) context).getSupportFragmentManager(),
                    context.getString(com.welvidor.natives.ivp.sdk.R.string.imi_festival_dialog_tag));
            // Closing the dialog requests the tasks again so the widget reflects any change.
            festivalDialogFragment.setDismissListener(this::requestTasks);
        }
    }

    public final void toggle() {
        if (expanded) {
            hideAnimator.start();
            expanded = false;
        } else {
            showAnimator.start();
            expanded = true;
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        // Pausing clears the flag as well, so responses still apply between onPause and onStop.
        paused = false;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        paused = false;
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        paused = true;
    }
}
