/*
 * Shows a bottom-anchored dialog with one PK participant's details and reward progress.
 * newInstance stores the PkInfoResponse as a serializable argument, and onAttach reads it back
 * into pkInfo. onContentViewCreated then binds the views from it, so the fragment must be created
 * through newInstance before its content is built. The check link opens the PK web page.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.natives.ivp.common.BaseDialogFragment;
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity;
import com.welvidor.natives.ivp.common.bean.PkInfoResponse;
import com.welvidor.natives.ivp.common.helper.BitmapHelper;
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper;
import com.welvidor.natives.ivp.sdk.R;

import org.jetbrains.annotations.NotNull;

public class LivePkDetailDialogFragment extends BaseDialogFragment {

    public static final String ARG_PK_DETAIL = "pk_detail";

    public ImageView avatarView;
    public TextView nickView;
    public TextView scoreView;
    public TextView currentScoreView;
    public TextView totalScoreView;
    public ImageView rewardIconView;
    public TextView rewardView;
    public PkInfoResponse pkInfo;

    public static LivePkDetailDialogFragment newInstance(PkInfoResponse pkInfo) {
        LivePkDetailDialogFragment fragment = new LivePkDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_PK_DETAIL, pkInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_pk_detail;
    }

    @Override
    public int getWindowGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        avatarView = (contentView.findViewById(R.id.iv_pk_detail_avatar));
        nickView = (contentView.findViewById(R.id.tv_pk_detail_nick));
        scoreView = (contentView.findViewById(R.id.tv_pk_detail_score));
        currentScoreView = (contentView.findViewById(R.id.tv_pk_detail_current));
        totalScoreView = (contentView.findViewById(R.id.tv_pk_detail_total));
        rewardIconView = (contentView.findViewById(R.id.iv_pk_detail_reward));
        rewardView = (contentView.findViewById(R.id.tv_pk_detail_reward));

        // pkInfo is dereferenced here without a check, so this relies on onAttach having read it
        // from the arguments.
        BitmapHelper.loadImageWithPlaceholder(context, avatarView, pkInfo.avatar, R.drawable.ivp_common_default_avatar_80);
        nickView.setText(pkInfo.nick);
        scoreView.setText(String.valueOf(pkInfo.power));
        currentScoreView.setText(String.valueOf(pkInfo.cvictory));
        totalScoreView.setText(pkInfo.rank);

        // A missing victory type counts as 0, which falls into the non-3 branch below.
        int victoryType = pkInfo.victoryType == null ? 0 : pkInfo.victoryType;

        // Victory type 3 picks the small streak icon and reward; every other value, including 0,
        // picks the big one.
        int rewardIconRes = (victoryType == 3) ? R.drawable.live_pk_ic_winning_streak_small : R.drawable.live_pk_ic_winning_streak_big;
        rewardIconView.setImageResource(rewardIconRes);

        // Example: victoryType 3 gives 5000 and 小; victoryType 1 gives 20000 and 大.
        int nextReward = (victoryType == 3) ? 5000 : 20000;
        String rewardType = (victoryType == 3) ? "小" : "大";
        int nextVictory = pkInfo.nextVictory == null ? 0 : pkInfo.nextVictory;
        int cvictory = pkInfo.cvictory == null ? 0 : pkInfo.cvictory;
        // Missing counts become 0. For example, nextVictory 5 and cvictory 3 give needVictory 2,
        // and the difference is not clamped at zero.
        int needVictory = nextVictory - cvictory;

        // The string resource is formatted with need, reward type, victory type and reward amount
        // in that order, then parsed as HTML so its markup styles the text.
        rewardView.setText(Html.fromHtml(getString(
                R.string.live_pk_detail_reward_desc,
                needVictory,
                rewardType,
                victoryType,
                nextReward
        )));

        contentView.findViewById(R.id.tv_pk_detail_check).setOnClickListener(this::onCheckClicked);
    }

    public final void onCheckClicked(View view) {
        IvpWebViewActivity.start(context, UrlHelper.pkPageUrl(), "", null);
    }

    @Override
    public void onAttach(@NotNull Context appContext) {
        super.onAttach(appContext);

        Bundle bundle = getArguments();
        if (bundle != null) {
            pkInfo = (PkInfoResponse) bundle.getSerializable(ARG_PK_DETAIL);
        }
    }
}
