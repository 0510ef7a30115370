/*
 * Lets the user pick a begin day and an end day, both starting at today, then opens
 * IvpLiveDurationActivity with them as "startDate" and "endDate" strings. The two pickers report
 * through separate listeners, and each listener stores the chosen Date and updates its label. The
 * calculate button rejects a begin later than the end with a toast. initView calls initDates first
 * because the pickers and both labels read initialDate.
 */
package com.welvidor.natives.ivp;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.welvidor.ivp.core.util.Log;
import com.welvidor.natives.ivp.common.BaseAppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 直播时长查询
 */
public class IvpLiveDurationSetActivity extends BaseAppCompatActivity implements View.OnClickListener {

    public TextView beginTimeText;
    public TextView endTimeText;

    public Date beginDate;
    public Date endDate;
    /**
     * The moment the screen set up its dates. It is the starting value of both dates and the upper
     * limit for the end date.
     */
    public Date initialDate;

    public TimePickerView beginPicker;
    public TimePickerView endPicker;

    public TimePickerView.OnTimeSelectListener beginTimeListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date) {
            beginDate = date;
            Log.print(beginDate.getTime() + "");
            beginTimeText.setText(formatDate(date));
        }
    };
    public TimePickerView.OnTimeSelectListener endTimeListener = new TimePickerView.OnTimeSelectListener() {

        @Override
        public void onTimeSelect(Date date) {
            // An end pick later than initialDate is replaced by initialDate, so the end never goes
            // past the setup moment. The begin pick has no such limit.
            if (date.getTime() > initialDate.getTime()) {
                endDate = initialDate;
                endTimeText.setText(formatDate(initialDate));
            } else {
                endDate = date;
                // This logs beginDate, not the end date just picked.
                Log.print(beginDate.getTime() + "");
                endTimeText.setText(formatDate(date));
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.ivp_common_activity_profile_live_manager_duration_set;
    }

    @Override
    public void initEvent() {
        findViewById(R.id.rl_begin).setOnClickListener(this);
        findViewById(R.id.rl_end).setOnClickListener(this);
        findViewById(R.id.btn_calculate).setOnClickListener(this);
    }

    @Override
    public void initView() {
        initDates();

        beginPicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        beginPicker.q(2010, Calendar.getInstance().get(Calendar.YEAR));
        beginPicker.r(initialDate);
        beginPicker.p(beginTimeListener);
        beginPicker.l(true);
        endPicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        endPicker.q(2010, Calendar.getInstance().get(Calendar.YEAR));
        endPicker.r(initialDate);
        endPicker.p(endTimeListener);
        endPicker.l(true);

        beginTimeText = (TextView) findViewById(R.id.tv_begin_time);
        endTimeText = (TextView) findViewById(R.id.tv_end_time);

        beginTimeText.setText(formatDate(initialDate));
        endTimeText.setText(formatDate(initialDate));
    }

    public final void initDates() {
        initialDate = new Date();
        beginDate = initialDate;
        endDate = initialDate;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_begin) {
            beginPicker.n();
        } else if (view.getId() == R.id.rl_end) {
            endPicker.n();
        } else if (view.getId() == R.id.btn_calculate) {
            // Equal times pass, so a single-day range is accepted. Only begin after end is
            // rejected.
            if (beginDate.getTime() > endDate.getTime()) {
                showToast("结束时间不能早于开始时间哦");
            } else {
                Intent intent = new Intent(this, IvpLiveDurationActivity.class);
                // formatDate gives the yyyy-MM-dd strings that IvpLiveDurationActivity reads back
                // with the same pattern.
                intent.putExtra("startDate", formatDate(beginDate));
                intent.putExtra("endDate", formatDate(endDate));
                startActivity(intent);
            }
        }
    }

    public static String formatDate(Date date) {
        // A new formatter is made on each call, using the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
