/*
 * Shows a centered dialog with no dim behind it. The dialog tells the user that a lucky gift they
 * sent won a prize, with the gift's icon placed inline in the text. newInstance packs the gift id
 * and the prize amount into the fragment arguments, and onAttach copies them into fields.
 * renderPrizeText later reads those fields to load the icon asynchronously and build the styled
 * message. The single button that the companion view binding wires up dismisses the dialog.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import base.BaseDialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welvidor.natives.ivp.common.util.SpanUtils;
import com.welvidor.natives.ivp.sdk.R;

import android.support.v4.media.LiveRoomUtils;

import com.welvidor.ivp.core.util.ScreenUtils;

import org.jetbrains.annotations.NotNull;

public class WinPrizeFirstTimeDialogFragment extends BaseDialogFragment {

    /**
     * newInstance and onAttach both use these keys, so renaming one on only one side makes
     * onAttach read 0 for that value.
     */
    public static final String GIFT_ID_KEY = "gift_id";
    public static final String PRIZE_AMOUNT_KEY = "prize_amount";

    @BindView(R.id.tv_win_prize_content)
    public TextView mTvContent;

    /**
     * Both fields stay 0 until onAttach runs with arguments present, and Bundle.getInt also
     * returns 0 for a missing key.
     */
    public int giftId;
    public int prizeAmount;

    /**
     * Values go through the arguments Bundle rather than a constructor, because the framework
     * rebuilds a fragment with its no-argument constructor and restores only its saved arguments.
     */
    public static WinPrizeFirstTimeDialogFragment newInstance(int giftId, int prizeAmount) {
        Bundle args = new Bundle();
        args.putInt(GIFT_ID_KEY, giftId);
        args.putInt(PRIZE_AMOUNT_KEY, prizeAmount);
        WinPrizeFirstTimeDialogFragment fragment = new WinPrizeFirstTimeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        final Bundle arguments = getArguments();
        // With no arguments, giftId and prizeAmount keep their default of 0.
        if (arguments != null) {
            giftId = arguments.getInt(GIFT_ID_KEY);
            prizeAmount = arguments.getInt(PRIZE_AMOUNT_KEY);
        }
    }

    @Override
    public int getThemeResId() {
        return R.style.NoBackgroundDimDialog;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_win_prize_first_time;
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        final Dialog dialog = getBaseDialog();
        // The no-title request runs after the base setup, and the dialog's default window
        // background is then replaced with the translucent color resource.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(
                    new ColorDrawable(ContextCompat.getColor(mContext, R.color.imi_translucent))
            );
        }
    }

    @Override
    public void renderPrizeText() {
        super.renderPrizeText();
        // The icon URL comes from giftId, so onAttach must already have filled it in.
        final String giftUrl = LiveRoomUtils.INSTANCE.getGiftPngUrl(giftId);
        final int iconSize = ScreenUtils.dp2px(mContext, 25.0F);
        // The image loads asynchronously. The text is set only in onResourceReady, so if no
        // drawable arrives, nothing here changes the content view.
        Glide.with(mContext).load(giftUrl).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The message is assembled in this order: black text, the icon scaled to iconSize
                // on both sides, black text, the prize amount in the prize color, then black text.
                // For example, prizeAmount 100 shows "100" in the highlight color between the
                // black phrases.
                final SpanUtils spanUtils = new SpanUtils()
                        .append("恭喜你，送出的幸运礼物 ").setForegroundColor(Color.BLACK)
                        .appendImage(resource, iconSize, iconSize).applySpan()
                        .append("中奖了，获得").setForegroundColor(Color.BLACK)
                        .append(String.valueOf(prizeAmount)).setForegroundColor(ContextCompat.getColor(mContext, R.color.win_prize_first_time_prize))
                        .append("金豆的奖励！").setForegroundColor(Color.BLACK);
                // The view binding's unbind sets mTvContent to null, so an image that finishes
                // loading after the view is gone is dropped here.
                if (mTvContent != null) {
                    mTvContent.setText(spanUtils.create());
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @OnClick(R.id.btn_win_prize_known)
    public void onViewClicked(View view) {
        // The binding passes in the clicked view, and only the acknowledge button dismisses the
        // dialog.
        if (view.getId() == R.id.btn_win_prize_known) {
            dismissDialog();
        }
    }
}
