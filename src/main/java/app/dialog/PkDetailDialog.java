/*
 * Bottom-anchored dialog showing one PK entry: onAttach reads a PkInfoResponse from the arguments,
 * and bindViews fills the avatar, nick, score, streak counts and a reward line from it. bindViews
 * reads pkInfo without a null check, so the "pk_detail" argument must be set before the view is
 * bound.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.ViewClickListener;
import app.config.BaseDialogFragment;
import app.image2.ImageLoader;
import com.welvidor.natives.ivp.common.bean.PkInfoResponse;
import com.welvidor.natives.ivp.sdk.R;

/**
 * pk详情信息
 */
public class PkDetailDialog extends BaseDialogFragment {

    public ImageView avatarView;
    public TextView nickView;
    //积分
    public TextView scoreView;
    //连赢
    public TextView currentView;
    //总共
    public TextView totalView;
    //连赢奖励icon
    public ImageView rewardIconView;
    //连赢奖励信息
    public TextView rewardView;

    public PkInfoResponse pkInfo;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_live_pk_detail;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            pkInfo = arguments.getParcelable("pk_detail");
        }
    }

    @Override
    public final void bindViews(View view) {
        avatarView = view.findViewById(R.id.iv_pk_detail_avatar);
        nickView = view.findViewById(R.id.tv_pk_detail_nick);
        scoreView = view.findViewById(R.id.tv_pk_detail_score);
        currentView = view.findViewById(R.id.tv_pk_detail_current);
        totalView = view.findViewById(R.id.tv_pk_detail_total);
        rewardIconView = view.findViewById(R.id.iv_pk_detail_reward);
        rewardView = view.findViewById(R.id.tv_pk_detail_reward);

        ImageLoader.loadWithPlaceholder(R.drawable.ivp_common_default_avatar_80, avatarView, pkInfo.avatar);
        nickView.setText(pkInfo.nick);
        scoreView.setText(String.valueOf(pkInfo.power));

        currentView.setText(String.valueOf(pkInfo.cvictory));
        totalView.setText(pkInfo.rank);

        //当前连胜奖励信息
        int rewardIconRes;
        // A null victoryType counts as 0; only 3 picks the small streak icon, and every other
        // value, including 0, picks the big one.
        final int vic = pkInfo.victoryType == null ? 0 : pkInfo.victoryType;
        if (vic == 3) {
            rewardIconRes = R.drawable.live_pk_ic_winning_streak_small;
        } else {
            rewardIconRes = R.drawable.live_pk_ic_winning_streak_big;
        }
        rewardIconView.setImageResource(rewardIconRes);

        // vic 3 yields level 5000 and the "小" label, and anything else yields 20000 and "大", so
        // these values always match the icon chosen above.
        final int level = vic == 3 ? 5000 : 20000;

        final String rewardDes = vic == 3 ? "小" : "大";
        // Nulls count as 0: for example, nextVictory 5 and cvictory 3 give apartCount 2, and both
        // null give 0.
        final int apartCount = (pkInfo.nextVictory == null ? 0 : pkInfo.nextVictory) - (pkInfo.cvictory == null ? 0 : pkInfo.cvictory);
        final int victoryCount = vic;
        // The four values fill the format string's placeholders in order, and Html.fromHtml
        // renders any markup the string contains.
        final CharSequence rewardNeedDes = Html.fromHtml(
                getString(R.string.live_pk_detail_reward_desc, apartCount, rewardDes, victoryCount, level)
        );
        rewardView.setText(rewardNeedDes);

        // The check button is bound with case 5 of ViewClickListener and this dialog.
        view.findViewById(R.id.tv_pk_detail_check)
                .setOnClickListener(new ViewClickListener(5, this));
    }
}
