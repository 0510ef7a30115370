/*
 * Shows the success dialog after a first recharge. newInstance stores the room id, recharge type
 * and amount in the arguments, onAttach reads them back into fields, and initView then picks a
 * gift image from the amount. The close icon only dismisses the dialog. The confirm button
 * dismisses it, finishes the host activity if one is still attached, and reports the room id and
 * type through FirstRechargeReporter.
 */
package com.welvidor.natives.ivp.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.sdk.R2;

import base.BaseDialogFragment;

import org.jetbrains.annotations.NotNull;

import report.FirstRechargeReporter;

/**
 * 首次充值成功弹窗
 */

public class FirstRechargeSuccessDialogFragment extends BaseDialogFragment {
    @BindView(R2.id.iv_first_recharge_success_gifts)
    public ImageView mIvGifts;

    /**
     * onAttach fills these fields, and updateGiftImage relies on rechargeMoney being set before
     * initView runs.
     */
    public String roomId;
    public int rechargeType;
    public int rechargeMoney;

    public static FirstRechargeSuccessDialogFragment newInstance(String roomId, int rechargeType, int rechargeMoney) {
        FirstRechargeSuccessDialogFragment fragment = new FirstRechargeSuccessDialogFragment();

        Bundle args = new Bundle();
        // These keys must match the ones read back in onAttach.
        args.putString("roomId", roomId);
        args.putInt("type", rechargeType);
        args.putInt("money", rechargeMoney);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_first_recharge_success;
    }

    @Override
    public void initView() {
        super.initView();
        updateGiftImage();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            roomId = args.getString("roomId");
            rechargeType = args.getInt("type");
            rechargeMoney = args.getInt("money");
        }
        // A missing roomId, or no arguments at all, becomes an empty string so the report never
        // receives null; type and money then stay 0.
        if (roomId == null) {
            roomId = "";
        }
    }

    @OnClick({R2.id.iv_first_recharge_success_close, R2.id.btn_first_recharge_success})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_first_recharge_success_close) {
            dismissDialog();
        } else if (view.getId() == R.id.btn_first_recharge_success) {
            dismissDialog();
            if (getActivity() != null) {
                getActivity().finish();
            }
            // Reported even when no activity is attached.
            FirstRechargeReporter.report(roomId, rechargeType);
        }
    }

    public final void updateGiftImage() {
        // Tiers: below 30 gives gifts1, 30 to 67 gives gifts2, 68 to 99 gives gifts3, and 100 and
        // up gives gifts4. For example, 68 shows gifts3, and 0 or a negative amount shows gifts1.
        if (rechargeMoney < 30) {
            mIvGifts.setImageResource(R.drawable.first_recharge_gifts1);
        } else if (rechargeMoney < 68) {
            mIvGifts.setImageResource(R.drawable.first_recharge_gifts2);
        } else if (rechargeMoney < 100) {
            mIvGifts.setImageResource(R.drawable.first_recharge_gifts3);
        } else {
            mIvGifts.setImageResource(R.drawable.first_recharge_gifts4);
        }
    }
}
