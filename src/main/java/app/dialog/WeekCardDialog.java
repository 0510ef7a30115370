/*
 * Confirmation dialog for a week card: onAttach copies four integers from the arguments, and
 * onContentViewCreated uses cardStatus to choose gift visibility and a styled message, then wires
 * the confirm button. Each message is built with a SpannableTextBuilder and read back from its
 * static result field after flush(). A status other than 0 or 1 leaves the content text as the
 * layout defines it.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.ViewClickListener;
import com.welvidor.natives.ivp.common.BaseDialogFragment;
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder;
import com.welvidor.natives.ivp.sdk.R;

/**
 * 周周卡领取
 */
public class WeekCardDialog extends BaseDialogFragment {
    public ImageView giftView;
    public TextView contentView;

    /**
     * Bundle.getInt returns 0 for a missing key, and without arguments all four fields stay 0, so
     * an absent card_status shows the status 0 message.
     */
    public int cardStatus;
    public int remainTimes;
    public int rechargeAmount;
    public int rewardNum;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_week_card;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        final BaseBundle arguments = getArguments();
        if (arguments != null) {
            cardStatus = arguments.getInt("card_status");
            remainTimes = arguments.getInt("remain_times");
            rechargeAmount = arguments.getInt("rechargeAmount");
            rewardNum = arguments.getInt("rewardNum");
        }
    }

    @Override
    public final void onContentViewCreated(View view) {
        giftView = view.findViewById(R.id.iv_week_card_gift);
        contentView = view.findViewById(R.id.tv_week_card_content);

        switch (cardStatus) {
            case 0: {
                giftView.setVisibility(View.GONE);

                contentView.setLineSpacing(10.0F, 1.0F);

                // Only a recharge amount of exactly 28 puts 50 in the message; any other value,
                // including 0, gives 25.
                final int restNumber = rechargeAmount == 28 ? 50 : 25;
                SpannableTextBuilder builder = new SpannableTextBuilder();
                // Each segment is added with setText and then given its size, dip flag and colour,
                // and the same sequence is kept for every segment in this method.
                builder.setText("开通成功！");
                builder.textSize = 17;
                builder.sizeInDip = true;
                builder.foregroundColor = Color.WHITE;
                builder.appendNewline();
                builder.setText(restNumber + "个宠爱已放入你的仓库中");
                builder.textSize = 14;
                builder.sizeInDip = true;
                // flush() must come before reading SpannableTextBuilder.result, which is static,
                // so it is read right after this builder's flush.
                builder.flush();
                contentView.setText(SpannableTextBuilder.result);
                break;
            }
            case 1: {
                giftView.setVisibility(View.VISIBLE);
                // A rewardNum of exactly 10 selects the 10 icon; every other count, including 0,
                // shows the 5 icon.
                final int rewardIcon = rewardNum == 10 ? R.drawable.week_card_gift_10_icon : R.drawable.week_card_gift_5_icon;
                giftView.setImageResource(rewardIcon);

                SpannableTextBuilder builder;
                // With remainTimes 3, the second line reads 剩余, then 3 in #00ffff, then 次领取机会; at
                // 0 or below, a fixed second line is shown instead.
                if (remainTimes > 0) {
                    //"成功领取今日周卡礼物\n剩余" + remainTimes + "次领取机会"
                    contentView.setLineSpacing(5.0F, 1.0F);
                    builder = new SpannableTextBuilder();
                    builder.setText("成功领取今日周卡礼物");
                    builder.textSize = 14;
                    builder.sizeInDip = true;
                    builder.foregroundColor = Color.WHITE;
                    builder.appendNewline();
                    builder.setText("剩余");
                    builder.textSize = 12;
                    builder.sizeInDip = true;
                    builder.foregroundColor = Color.WHITE;
                    builder.setText(String.valueOf(remainTimes));
                    // Only the count segment uses cyan; the segments on either side of it are
                    // white.
                    builder.foregroundColor = Color.parseColor("#00ffff");
                    builder.textSize = 12;
                    builder.sizeInDip = true;
                    builder.setText("次领取机会");
                    builder.textSize = 12;
                    builder.sizeInDip = true;
                    builder.foregroundColor = Color.WHITE;
                } else {
                    //成功领取今日周卡礼物
                    contentView.setLineSpacing(5.0F, 1.0F);
                    builder = new SpannableTextBuilder();
                    builder.setText("成功领取今日周卡礼物");
                    builder.textSize = 14;
                    builder.sizeInDip = true;
                    builder.foregroundColor = Color.WHITE;
                    builder.appendNewline();
                    builder.setText("周卡已经全部领取完毕");
                    builder.textSize = 12;
                    builder.sizeInDip = true;
                    builder.foregroundColor = Color.WHITE;
                }
                builder.flush();
                contentView.setText(SpannableTextBuilder.result);
                break;
            }
            default:
                break;
        }

        // The confirm button is wired for every status, through case 6 of ViewClickListener.
        view.findViewById(R.id.btn_week_card_confirm)
                .setOnClickListener(new ViewClickListener(6, this));
    }
}
