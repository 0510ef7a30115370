/*
 * Dialog that shows a lock's remaining time as a live countdown and offers close and rescue
 * actions. The duration goes from newInstance into the arguments bundle, is read into
 * lockTimeSeconds in onAttach, and then drives both the message text and a CountDownTimer that
 * starts once the content view exists. Every tick overwrites lockTimeSeconds and redraws the text.
 * The timer dismisses the dialog when it ends and is cancelled when the view is destroyed.
 */
package com.welvidor.natives.ivp.pk;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.welvidor.ivp.core.util.Timber;
import com.welvidor.natives.ivp.common.BaseDialogFragment;
import com.welvidor.natives.ivp.common.util.SpanUtils;
import com.welvidor.natives.ivp.common.util.TimeUtil;
import com.welvidor.natives.ivp.sdk.R;

import org.jetbrains.annotations.NotNull;

public class ElviRenDialogFragment extends BaseDialogFragment {

    public OnElviRenListener onElviRenListener;

    public long lockTimeSeconds;
    public CountDownTimer countDownTimer;
    public TextView lockContentView;

    /**
     * The duration is passed in seconds under the key lockTime, which onAttach reads back.
     */
    public static ElviRenDialogFragment newInstance(long lockTimeSeconds) {
        Bundle args = new Bundle();
        ElviRenDialogFragment fragment = new ElviRenDialogFragment();
        args.putLong("lockTime", lockTimeSeconds);
        fragment.setArguments(args);
        return fragment;
    }

    private void onRescueClick(View view) {
        // handle rescue
        dismiss();
        // The dialog is dismissed before the optional listener runs, so a listener that opens
        // other UI does so with this dialog already closing.
        if (onElviRenListener != null) onElviRenListener.onRescue();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void startCountDown() {
        // The seconds are multiplied into milliseconds with a one-second interval. Each tick
        // rounds the remaining time up, so 59,001 ms shows as 60 and the text never reads 0 before
        // onFinish. A duration of 0 makes the timer finish at once and dismiss the dialog.
        countDownTimer = new CountDownTimer(lockTimeSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The field itself follows the remaining time, so it no longer holds the original
                // argument.
                lockTimeSeconds = (millisUntilFinished + 999) / 1000;
                // The text is rebuilt from the updated field on each tick.
                refreshLockContent();
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        countDownTimer.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pk_lock;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        // The view must be assigned before refreshLockContent, because that method dereferences
        // it.
        lockContentView = contentView.findViewById(R.id.tv_pk_lock_content);
        // Draws the starting text so the full duration is visible before the first tick.
        refreshLockContent();
        startCountDown();
        contentView.findViewById(R.id.iv_pk_lock_close).setOnClickListener(this::onCloseClick);
        contentView.findViewById(R.id.btn_pk_lock_rescue).setOnClickListener(this::onRescueClick);
    }

    public void setOnElviRenListener(OnElviRenListener onElviRenListener) {
        this.onElviRenListener = onElviRenListener;
    }

    public interface OnElviRenListener {
        void onRescue();
    }

    /**
     * Each append starts a segment, and the color call that follows it applies only to that
     * segment: white for the prose, yellow for the formatted time, and pink for the literal price
     * 60000.
     */
    public final SpanUtils buildLockMessage(long lockTimeSeconds) {
        String time = TimeUtil.formatDuration(lockTimeSeconds);
        return new SpanUtils()
                .append("主播被关入小黑屋，暂时无法PK!\n" + "剩余时间 ").setForegroundColor(Color.WHITE)
                .append(time + "\n").setForegroundColor(Color.parseColor("#fbe201"))
                .append("花费").setForegroundColor(Color.WHITE)
                .append("60000").setForegroundColor(Color.parseColor("#fc45a9"))
                .append("金豆购买“通行证”\n" + "可提前解救。").setForegroundColor(Color.WHITE);
    }

    public final void refreshLockContent() {
        lockContentView.setText(buildLockMessage(lockTimeSeconds).create());
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            // Fragment arguments are read here, before any view is created, so lockTimeSeconds is
            // set by the time onContentViewCreated uses it. A missing key yields 0.
            lockTimeSeconds = args.getLong("lockTime");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Timber.log("destroy pk lock dialog");
        // Cancelling stops further ticks, which would otherwise keep writing to the text view of a
        // destroyed view hierarchy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
