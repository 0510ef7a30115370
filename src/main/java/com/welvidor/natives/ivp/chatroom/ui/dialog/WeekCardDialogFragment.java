/*
 * Shows the week card result dialog in one of two states. Each factory method stores a status plus
 * the numbers that state needs in the arguments, onAttach copies them into fields, and
 * onContentViewCreated picks the icon and styled text by status. The text builders change the line
 * spacing of contentView2, so they must run only after the views are bound.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.natives.ivp.common.BaseDialogFragment;
import com.welvidor.natives.ivp.common.util.SpanUtils;
import com.welvidor.natives.ivp.sdk.R;

import org.jetbrains.annotations.NotNull;

public class WeekCardDialogFragment extends BaseDialogFragment {
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_CLAIMED = 1;
    public static final String ARG_CARD_STATUS = "card_status";

    public ImageView giftView;
    public TextView contentView2;

    public int cardStatus;
    public int remainTimes;
    public int rechargeAmount;
    public int rewardNum;

    public static WeekCardDialogFragment newInstanceWithRechargeAmount(int cardStatus, int rechargeAmount) {
        WeekCardDialogFragment fragment = new WeekCardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_CARD_STATUS, cardStatus);
        // These literal keys must match the ones read in onAttach; keys that a factory does not
        // set read back as 0.
        bundle.putInt("rechargeAmount", rechargeAmount);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static WeekCardDialogFragment newInstanceWithRemainTimes(int cardStatus, int rewardNum, int remainTimes) {
        WeekCardDialogFragment fragment = new WeekCardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_CARD_STATUS, cardStatus);
        bundle.putInt("remain_times", remainTimes);
        bundle.putInt("rewardNum", rewardNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_week_card;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        giftView = (contentView.findViewById(R.id.iv_week_card_gift));
        contentView2 = (contentView.findViewById(R.id.tv_week_card_content));

        // Only statuses 0 and 1 fill the text; any other value leaves the layout's default text
        // and gift visibility.
        switch (cardStatus) {
            case STATUS_PENDING:
                giftView.setVisibility(View.GONE);
                contentView2.setText(buildRechargeSuccessText().k());
                break;
            case STATUS_CLAIMED:
                giftView.setVisibility(View.VISIBLE);
                // rewardNum 10 selects the 10 gift icon; any other value, including 0 from a
                // recharge-built dialog, selects the 5 icon.
                int icon = (rewardNum == 10) ? R.drawable.week_card_gift_10_icon : R.drawable.week_card_gift_5_icon;
                giftView.setImageResource(icon);
                // A remainTimes of 3 shows the remaining-count text with 3; 0 or less shows the
                // all-claimed text.
                SpanUtils builder = remainTimes > 0 ? buildRemainTimesText(remainTimes) : buildClaimedCompleteText();
                contentView2.setText(builder.k());
                break;
            default:
                break;
        }

        contentView.findViewById(R.id.btn_week_card_confirm).setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        dismiss();
    }

    public final SpanUtils buildRechargeSuccessText() {
        // Side effect on the bound text view, so this builder must be called only from
        // onContentViewCreated or later, when contentView2 is set.
        contentView2.setLineSpacing(10.0f, 1.0f);

        // Example: rechargeAmount 28 gives 50; any other amount, such as 18 or an unset 0, gives
        // 25.
        int rechargeNumber = (rechargeAmount == 28) ? 50 : 25;
        return new SpanUtils()
                .a("开通成功！")
                .t(17, true)
                .u(Color.WHITE)
                .f()
                .a(rechargeNumber + "个宠爱已放入你的仓库中")
                .t(14, true);
    }

    public final SpanUtils buildClaimedCompleteText() {
        contentView2.setLineSpacing(5.0f, 1.0f);

        return new SpanUtils()
                .a("成功领取今日周卡礼物")
                .t(14, true)
                .u(Color.WHITE)
                .f()
                .a("周卡已经全部领取完毕")
                .t(12, true)
                .u(Color.WHITE);
    }

    public final SpanUtils buildRemainTimesText(int remainingTimes) {
        contentView2.setLineSpacing(5.0f, 1.0f);

        return new SpanUtils()
                .a("成功领取今日周卡礼物")
                .t(14, true)
                .u(Color.WHITE)
                .f()
                .a("剩余")
                .t(12, true)
                .u(Color.WHITE)
                .a(String.valueOf(remainingTimes))
                .u(Color.parseColor("#00ffff"))
                .t(12, true)
                .a("次领取机会")
                .t(12, true)
                .u(Color.WHITE);
    }

    @Override
    public void onAttach(@NotNull Context appContext) {
        super.onAttach(appContext);

        Bundle bundle = getArguments();
        if (bundle != null) {
            cardStatus = bundle.getInt(ARG_CARD_STATUS);
            // Bundle.getInt returns 0 for an absent key, so fields not set by the chosen factory
            // stay 0.
            remainTimes = bundle.getInt("remain_times");
            rechargeAmount = bundle.getInt("rechargeAmount");
            rewardNum = bundle.getInt("rewardNum");
        }
    }
}
