/*
 * Shows a dialog fragment for a room with a close icon and a buy button. newInstance stores the
 * room id in the arguments, and onAttach copies it into roomId. A buy click dismisses the dialog
 * and then opens the lottery web view for that room. The layout id comes from getLayoutId and the
 * click wiring from onContentViewCreated, both hooks of the base dialog fragment.
 */
package com.welvidor.natives.ivp.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.ivp.common.BaseDialogFragment;
import com.welvidor.natives.ivp.common.util.RechargeUtil;
import com.welvidor.natives.ivp.common.util.SpanUtils;
import com.welvidor.natives.ivp.sdk.R;

import org.jetbrains.annotations.NotNull;

public class OneYuanSuccessDialogFragment extends BaseDialogFragment {
    /**
     * Empty until onAttach reads the arguments. It stays empty without arguments and becomes null
     * if newInstance was given a null id.
     */
    public String roomId = "";

    private void payOneYuan() {
        if (getActivity() != null) {
            ((RoomLayoutInitActivity) getActivity()).oneYuanPay();
        }
    }

    public static OneYuanSuccessDialogFragment newInstance(String roomId) {
        OneYuanSuccessDialogFragment fragment = new OneYuanSuccessDialogFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments Bundle because the system restores arguments when it re-creates
        // the fragment, while plain fields set here would be lost.
        bundle.putString("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_one_yuan_success;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        contentView.findViewById(R.id.iv_one_yuan_success_close).setOnClickListener(this::onCloseClick);
        contentView.findViewById(R.id.btn_one_yuan_success).setOnClickListener(this::onBuyClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Builds two styled segments at size 15, the first in a colour parsed from a hex string and
     * the second in white.
     */
    public final SpanUtils buildSpanTip() {
        return new SpanUtils()
                .append("一小时内").setFontSize(15, true).setForegroundColor(Color.parseColor("#fee240"))
                .append("购买还可以抽现金").setFontSize(15, true).setForegroundColor(Color.WHITE);
    }

    public final void onBuyClick(View view) {
        // Dismisses before opening the web view, so the dialog is already closing when the page
        // appears.
        dismiss();
        RechargeUtil.openLotteryWebView(roomId, 1);
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);

        Bundle args = getArguments();
        if (args != null) {
            // Runs on every attach, so a re-created fragment gets its room id back from the
            // restored arguments.
            roomId = args.getString("roomId");
        }
    }
}
