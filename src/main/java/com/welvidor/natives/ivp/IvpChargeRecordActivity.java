/*
 * Shows the user's charge records as a paged list on top of BaseListActivity, which supplies
 * createAdapter, requestPage and extractList hooks and the empty view. calcListHeight sets the
 * query range to the last seven days, counting today, and creates a year-month-day picker that is
 * reached from the calendar menu item. Picking a day narrows the range to that single day and
 * refreshes the list. Each page request sends the uid, the current mStartDate and mEndDate and the
 * page number.
 */
package com.welvidor.natives.ivp;

import android.view.Menu;
import android.view.MenuItem;

import com.bigkoo.pickerview.TimePickerView;
import com.welvidor.ivp.core.util.Log;
import com.welvidor.natives.ivp.adapter.BaseListActivity;
import com.welvidor.natives.ivp.adapter.ChargeRecordHolder;
import com.welvidor.natives.ivp.common.adapter.BaseListAdapter;
import com.welvidor.natives.ivp.common.adapter.BasicAdapter;
import com.welvidor.natives.ivp.common.bean.ChargeRecordBean;
import com.welvidor.natives.ivp.common.bean.ChargeRecordResponse;
import com.welvidor.natives.ivp.common.http.RtHttp;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApi;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 充值记录
 */
public class IvpChargeRecordActivity extends BaseListActivity<ChargeRecordBean, ChargeRecordResponse> implements
        TimePickerView.OnTimeSelectListener {

    /**
     * Assigned only in calcListHeight, so the calendar menu item depends on calcListHeight having
     * run before it is selected.
     */
    public TimePickerView mPicker;
    /**
     * Both dates are yyyy-MM-dd strings produced by formatDate and are read on every requestPage
     * call.
     */
    public String mStartDate;
    public String mEndDate;

    @Override
    public BasicAdapter<ChargeRecordBean> createAdapter() {
        return new BaseListAdapter<>(ChargeRecordHolder.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.live_manager_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.live_manager_calendar) {
            mPicker.n();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void calcListHeight() {
        super.calcListHeight();

        getEmptyView().setEmptyText(R.string.imi_profile_live_manager_charge_empty);
        Date now = new Date();
        // Going back six days and counting today gives seven calendar days: if now is day 10, the
        // start is day 4 and the end is day 10. The L suffix makes the product long arithmetic.
        Date sixDaysBefore = new Date(now.getTime() - 6 * 24 * 60 * 60 * 1000L);

        mStartDate = formatDate(sixDaysBefore);
        mEndDate = formatDate(now);
        Log.print(mStartDate + "," + mEndDate);
        mPicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        mPicker.q(2010, Calendar.getInstance().get(Calendar.YEAR));
        mPicker.r(now);
        mPicker.l(true);
        // This activity implements OnTimeSelectListener, and its onTimeSelect is what rewrites the
        // date range.
        mPicker.p(this);
    }

    public static String formatDate(Date date) {
        // Uses the default locale and time zone to give a zero-padded year-month-day string joined
        // by hyphens, the form the request parameters carry.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    @Override
    public void requestPage(int pageNum) {
        // pageNum comes from the base class. The dates are the values at call time, so a page
        // requested after a pick uses the new range.
        HashMap<String, Object> json = Mobile.getChargeRecordParams(getUid(), mStartDate, mEndDate, pageNum);
        RtHttp.getInstance().setObservable(MobileApi.sendChargeRecord(json, 2336)
                .r0(bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(createPageSubscriber(pageNum));
    }

    @Override
    public List<ChargeRecordBean> extractList(ChargeRecordResponse result) {
        Log.print(result.toString());
        // The response list is handed back unchanged; an empty list is left for the base class to
        // handle.
        return result.getList();
    }

    @Override
    public void onTimeSelect(Date date) {
        // Start and end get the same day, so after a pick the query covers one day and the
        // seven-day default is not restored. onRefresh reloads with that range.
        mStartDate = formatDate(date);
        mEndDate = formatDate(date);
        onRefresh();
    }
}
