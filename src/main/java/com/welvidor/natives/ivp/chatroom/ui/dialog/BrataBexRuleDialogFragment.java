/*
 * Shows a dialog with the lucky-spot rule and closes it when the back view is clicked. The rule's
 * hours come from the shared static times in LuckySpotConfig, read again each time the dialog
 * starts. mTvRule and the back-click handler are wired by BrataBexRuleDialogFragment_ViewBinding,
 * and that wiring must be done before onStart uses the text view.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvidor.natives.ivp.sdk.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import base.BaseDialogFragment;
import base.LuckySpotConfig;

public class BrataBexRuleDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_lucky_spot_rule_desc)
    public TextView mTvRule;

    public static BrataBexRuleDialogFragment newInstance() {
        return new BrataBexRuleDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_lucky_spot_rule;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The config is read on every start, so a change to LuckySpotConfig shows up the next time
        // the dialog is started.
        updateRuleText();
    }

    /**
     * Uses the default rule string when either time is null or cannot be parsed as HH:mm.
     * Otherwise only the hour of each time is used and the minutes are dropped.
     */
    private void updateRuleText() {
        if (LuckySpotConfig.startTime == null ||
                LuckySpotConfig.endTime == null) {
            mTvRule.setText(R.string.spot_lucky_rule_default);
        }
        else {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

                Calendar calendarStart = Calendar.getInstance();
                calendarStart.setTime(simpleDateFormat.parse(LuckySpotConfig.startTime));
                int startHour = calendarStart.get(Calendar.HOUR_OF_DAY);

                Calendar calendarEnd = Calendar.getInstance();
                calendarEnd.setTime(simpleDateFormat.parse(LuckySpotConfig.endTime));
                // Example: start "22:00" and end "02:00" give startHour 22 and an end hour of 2.
                // Since 2 <= 22, the end text is the prefix plus "2". Start "09:00" and end
                // "10:30" give "10" with no prefix. Equal hours, such as 10:00 to 10:30, also get
                // the prefix, because only hours are compared.
                String endHour = "";
                // an end hour not after the start hour falls on the next day
                if (calendarEnd.get(Calendar.HOUR_OF_DAY) <= calendarStart.get(Calendar.HOUR_OF_DAY)) {
                    endHour = endHour + "次日";
                }
                endHour = endHour + calendarEnd.get(Calendar.HOUR_OF_DAY);

                // The format string receives the start hour as an int and the end hour as a
                // String, in that order.
                String rule = String.format(Locale.getDefault(), getString(R.string.spot_lucky_rule), startHour, endHour);
                mTvRule.setText(rule);

            } catch (ParseException e) {
                e.printStackTrace();
                mTvRule.setText(R.string.spot_lucky_rule_default);
            }
        }
    }

    @OnClick(R.id.tv_lucky_spot_rule_back)
    public void onViewClicked() {
        dismiss();
    }
}
