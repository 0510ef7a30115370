/*
 * Shows a dialog for putting a seal on another user in a room, with a ViewPager of seal pages
 * under two tabs, "standard" and "senior". The target user, nickname, room and seal id travel as
 * fragment arguments from newInstance and are read back in onAttach. A seal picked on a page goes
 * to selectSeal, which adjusts the id by the caller's VIP and rich level or drops it.
 * sendSealRequest then posts the request and, on success, broadcasts a SealSuccessEvent. The
 * dialog closes on every outcome except a seal id that maps to 0.
 */
package com.welvidor.natives.ivp.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvidor.natives.ivp.chatroom.ui.UserInfoSealPage;
import com.welvidor.natives.ivp.common.bean.event.SealSuccessEvent;
import app.network.error.ApiException;
import com.welvidor.natives.ivp.common.util.SpanUtils;
import com.welvidor.natives.ivp.sdk.R;
import com.trello.rxlifecycle3.android.FragmentEvent;

import base.BaseDialogFragment;

import http.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import adapter.SealPagerAdapter;

import request.ApiRequest;

import params.ApiParams;

import user.PasswordStore;

import observer.ApiObserver;

import util.Logger;
import app.ui2.ToastUtils;

/**
 * 用户信息对话框内的盖章
 */
public class SealDialogFragment extends BaseDialogFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_seal_title)
    public TextView mTvTitle;
    @BindView(R.id.pager_seal)
    public ViewPager mPager;
    @BindView(R.id.pager_indicator_seal)
    public PagerIndicator mPagerIndicator;
    @BindView(R.id.tv_seal_standard)
    public TextView mTvStandard;
    @BindView(R.id.tv_seal_senior)
    public TextView mTvSenior;

    /**
     * Filled in onAttach. Used both in the title span and as the target's name in the request.
     */
    public String nickname;
    public String roomId;

    /**
     * Holds the same page objects as pages and is handed to SealPagerAdapter as its page list.
     */
    public List<View> pageViews = new ArrayList<>();

    /**
     * The bundle keys here must match the ones read in onAttach.
     */
    public static SealDialogFragment newInstance(int userId, String nickName, String roomId, int sealId) {
        SealDialogFragment sealDialogFragment = new SealDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putInt("seal_id", sealId);
        bundle.putString("roomId", roomId);
        bundle.putString("nickname", nickName);
        sealDialogFragment.setArguments(bundle);
        return sealDialogFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0 and 1 count as standard and every later position as senior, so with four
        // pages, pages 2 and 3 are both senior.
        if (position < 2) {
            selectStandardTab();
        } else {
            selectSeniorTab();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }

    /**
     * Sized in onInitView: four pages for two specific channel ids, three for every other channel.
     */
    public UserInfoSealPage[] pages;//盖章界面

    @Override
    public int getLayoutId() {
        return R.layout.dialog_seal;
    }

    @Override
    public void onInitView() {
        super.onInitView();

        int channel = PasswordStore.getChannelId();

        if (channel == 3846306 || channel == 104986) {
            pages = new UserInfoSealPage[4];
            for (int i = 0; i < 4; i++) {
                pages[i] = new UserInfoSealPage(mContext, i);
                // Each page sends the seal id the user picked into selectSeal.
                pages[i].setOnSealSelectListener(seal -> selectSeal(seal));
                pageViews.add(pages[i]);
            }
        } else {
            //初始化pager
            pages = new UserInfoSealPage[3];
            for (int i = 0; i < 3; i++) {
                pages[i] = new UserInfoSealPage(mContext, i);
                pages[i].setOnSealSelectListener(seal -> selectSeal(seal));
                pageViews.add(pages[i]);
            }
        }
        mPager.setAdapter(new SealPagerAdapter(pageViews));
        mPager.setCurrentItem(0);
        // The listener is added after setCurrentItem(0), so that call never reaches
        // onPageSelected, and selectStandardTab below sets the first tab and title directly.
        mPager.addOnPageChangeListener(this);

        mPagerIndicator.setViewPager(mPager);
        selectStandardTab();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // A missing bundle leaves every field at its default (0 or null), and a missing key gives
        // 0 or null as well.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getInt("userId");
            sealId = bundle.getInt("seal_id");
            roomId = bundle.getString("roomId");
            nickname = bundle.getString("nickname");
        }
    }

    @OnClick({R.id.tv_seal_standard, R.id.tv_seal_senior})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_seal_standard) {
            // Page 0 is the first standard page and page 2 the first senior page, matching the
            // split in onPageSelected.
            mPager.setCurrentItem(0);
        } else if (id == R.id.tv_seal_senior) {
            mPager.setCurrentItem(2);
        }
    }

    public final void selectSeal(int seal) {
        Logger.d("sealId>>" + seal);

        // Senior range 4101 to 4399. With vip 8 and rich 27, 4150 becomes 4350; with rich 26 it
        // becomes 4250; with rich 25 or lower it stays 4150 and is still sent.
        if (seal >= 4101 && seal < 4400) {//高级印章
            int vip = PasswordStore.getVipLevel();
            int rich = PasswordStore.getUserInfo().getRichLevel();
            Logger.d("vip>>" + vip);
            Logger.d("rich>>" + rich);

            if (vip > 7 && rich > 26) {
                seal = seal + 200;
            } else if (vip > 7 && rich > 25) {
                seal = seal + 100;
            } else if (vip <= 7) {
                ToastUtils.showToast(R.string.imi_room_seal_senior_seal_vip_limited);
                closeDialog();
                return;
            }
        } else if ((seal < 4001 || seal > 4030) && seal < 4400) {
            seal = 0;//没有此印章
        }
        if (seal > 0) {
            sendSealRequest(seal);
        }
        Logger.d("sId>>" + seal);
    }

    public int sealId;
    public int userId;

    /**
     * Produces "对 <nickname> 盖章 （N金豆）" with grey framing text, a white nickname and the price in
     * pink.
     */
    public final SpanUtils buildTitleSpan(String nickname, int gold) {
        final int normalColor = Color.parseColor("#a0a0b2");
        final int highlightColor = Color.parseColor("#fc4b90");

        return new SpanUtils()
                .append("对 ").color(normalColor)
                .append(nickname).color(Color.WHITE)
                .append(" 盖章 ").color(normalColor)
                .append(String.format(Locale.getDefault(), "（%1$d金豆）", gold)).color(highlightColor);
    }

    public final void sendSealRequest(final int sealId) {
        HashMap<String, Object> params = ApiParams.buildSealParams(getCurrentUserId(), PasswordStore.getUserInfo().getNickName(),
                userId, nickname, sealId, roomId);
        // Request type 1099. The subscription is bound to DESTROY_VIEW so its callbacks stop once
        // the dialog's view is gone.
        HttpClient.getInstance().request(ApiRequest.create(params, 1099)
                        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onResultError(ApiException ex) {
                        // Code 10431 gets its own toast in place of the base error handling. The
                        // dialog closes in either branch.
                        if (ex.getCode() == 10431) {
                            ToastUtils.showToast(R.string.imi_const_tip_charge);
                        } else {
                            super.onResultError(ex);
                        }
                        closeDialog();
                    }

                    @Override
                    public void onNext(JSONObject data) {
                        // optLong yields 0 when "amount" is absent.
                        long userGold = data.optLong("amount");
                        // The event carries the parameter sealId, which is the level-adjusted
                        // value, not the sealId field.
                        EventBus.getDefault().post(new SealSuccessEvent(userGold, sealId));
                        closeDialog();
                    }
                });
    }

    public final void selectSeniorTab() {
        mTvStandard.setBackgroundResource(0);
        mTvSenior.setBackgroundResource(R.drawable.user_seal_bg_tab);
        // The senior title shows a price of 2000; the standard tab shows 400.
        mTvTitle.setText(buildTitleSpan(nickname, 2000).build());
    }

    public final void selectStandardTab() {
        mTvStandard.setBackgroundResource(R.drawable.user_seal_bg_tab);
        mTvSenior.setBackgroundResource(0);
        mTvTitle.setText(buildTitleSpan(nickname, 400).build());
    }
}
