/*
 * Fragment tab that shows a first-recharge package and lets the user claim it or open recharge.
 * newInstance packs the room id and four int states into the arguments, onAttach copies them into
 * fields, and initViews uses those fields to set the claim button's text and enabled state and to
 * highlight one of three tiers, recording its title in kingTitle. A claim click sends a request
 * built from the user id and package id; on success the view switches to the claimed state and a
 * preference flag is written. initViews depends on the fields filled by onAttach, so it must run
 * after it.
 */
package com.welvidor.natives.ivp.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.ivp.core.util.SPUtil;
import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.common.BaseFragment;
import com.welvidor.natives.ivp.common.http.RtHttp;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApiToJSON;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import com.welvidor.natives.ivp.common.util.RechargeUtil;
import com.welvidor.natives.ivp.sdk.R;
import com.trello.rxlifecycle3.android.FragmentEvent;

import org.json.JSONObject;

import java.util.HashMap;

public class FirstFragment extends BaseFragment {

    private static final String FIRST_RECHARGE_PKG_CODE = "firstRechargePkgCode";
    private static final String HAS_RECHARGED = "hasRecharged";
    private static final String FIRST_RECHARGE_PKG_STATUS = "firstRechargePkgStatus";
    private static final String FIRST_RECHARGE_PKG_ID = "firstRechargePkgId";
    private static final String ROOM_ID = "roomId";

    public int firstRechargePkgCode;
    public int hasRecharged;
    public int firstRechargePkgStatus;
    public int firstRechargePkgId;
    public String roomId;

    public TextView superKingView;
    public TextView supremacyKingView;
    public RelativeLayout newKingLayout;
    public Button gainGiftPkgButton;

    public String kingTitle;

    public FirstFragment() {

    }

    /**
     * The only way this class offers to pass state in; a fragment built with the empty constructor
     * has no arguments, so every int stays 0 and roomId null.
     */
    public static FirstFragment newInstance(String roomId, int firstRechargePkgCode, int hasRecharged, int firstRechargePkgStatus, int firstRechargePkgId) {
        FirstFragment fragment = new FirstFragment();
        Bundle args = new Bundle();
        args.putString(ROOM_ID, roomId);
        args.putInt(FIRST_RECHARGE_PKG_CODE, firstRechargePkgCode);
        args.putInt(HAS_RECHARGED, hasRecharged);
        args.putInt(FIRST_RECHARGE_PKG_STATUS, firstRechargePkgStatus);
        args.putInt(FIRST_RECHARGE_PKG_ID, firstRechargePkgId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The request is bound to DESTROY_VIEW, so a response arriving after the view is gone is
     * dropped rather than touching released views.
     */
    private void onGainGiftPkgClick(View v) {
        HashMap<String, Object> jsonMap = Mobile.getFirstRechargePkgParams(getUserId(), firstRechargePkgId);
        RtHttp.getInstance()
                .setObservable(MobileApiToJSON.sendJsonEnvelope(jsonMap, 1102).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(new ApiSubscriber<JSONObject>() {

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // Clears whichever tier was highlighted and leaves the button in the same
                        // claimed state that initViews sets for any status other than -1 or 0.
                        newKingLayout.setSelected(false);
                        superKingView.setSelected(false);
                        supremacyKingView.setSelected(false);
                        gainGiftPkgButton.setEnabled(false);
                        gainGiftPkgButton.setText(getString(R.string.imi_festival_obtained_benefit));
                        ToastUtil.showToast(getString(R.string.imi_gain_gift_pkg_result_hint, kingTitle));
                        SPUtil.getInstance().putValue("shakeVipPkg", Boolean.TRUE);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ivp_pay_first_charge_tab_one_layout;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        newKingLayout = view.findViewById(R.id.new_king_layou);
        superKingView = view.findViewById(R.id.super_king);
        supremacyKingView = view.findViewById(R.id.supremacy_king);
        gainGiftPkgButton = view.findViewById(R.id.gain_gift_pkg_btn);
        // -1: not completed, 0: package can be claimed, otherwise already claimed
        if (firstRechargePkgStatus == -1) {
            gainGiftPkgButton.setText(getString(R.string.imi_festival_not_complete));
            gainGiftPkgButton.setEnabled(false);
        } else if (firstRechargePkgStatus == 0) {
            gainGiftPkgButton.setText(getString(R.string.imi_festival_obtain_benefit));
            gainGiftPkgButton.setEnabled(true);
        } else {
            gainGiftPkgButton.setText(getString(R.string.imi_festival_obtained_benefit));
            gainGiftPkgButton.setEnabled(false);
        }
        // Tiers are highlighted only when hasRecharged is 1. For example, hasRecharged 1 with code
        // 2 selects superKingView and sets kingTitle to the super-king string, while a code
        // outside 1 to 3 selects nothing and leaves kingTitle unset; kingTitle is what the claim
        // toast shows.
        if (hasRecharged == 1) {
            switch (firstRechargePkgCode) {
                case 1:
                    newKingLayout.setSelected(true);
                    kingTitle = getString(R.string.imi_new_king);
                    break;
                case 2:
                    superKingView.setSelected(true);
                    kingTitle = getString(R.string.imi_super_king);
                    break;
                case 3:
                    supremacyKingView.setSelected(true);
                    kingTitle = getString(R.string.imi_supremacy_king);
                    break;
                default:
                    break;
            }
        }

        view.findViewById(R.id.gain_gift_pkg_btn).setOnClickListener((View v) ->
                onGainGiftPkgClick(v));
        view.findViewById(R.id.btn_first_charge).setOnClickListener((View v) ->
                onFirstChargeClick(v));
    }

    private void onFirstChargeClick(View v) {
        RechargeUtil.openRechargeIfNeeded(roomId, 61);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reading the arguments here fills the fields before the view is built; getInt yields 0
        // for a missing key, which the status check in initViews treats as claimable.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The literal key matches ROOM_ID, the key newInstance writes.
            roomId = bundle.getString("roomId");
            firstRechargePkgCode = bundle.getInt(FIRST_RECHARGE_PKG_CODE);
            hasRecharged = bundle.getInt(HAS_RECHARGED);
            firstRechargePkgStatus = bundle.getInt(FIRST_RECHARGE_PKG_STATUS);
            firstRechargePkgId = bundle.getInt(FIRST_RECHARGE_PKG_ID);
        }
    }
}
