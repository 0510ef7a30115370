/*
 * Lists gift records for the current user over a date range, paging through BaseListActivity.
 * During onCreate the base class calls calcListHeight, which this class extends to set the empty
 * text, record the current moment, default the range to the last seven calendar days and build the
 * date picker. The base onRefresh that follows then requests page 1 with that range. Picking a
 * date from the calendar menu item narrows the range to that single day and refreshes from page 1.
 * requestPage sends uid, dates and page, and hands the reply to the base page subscriber, which
 * calls extractList.
 */
package com.welvidor.natives.ivp;

import android.view.Menu;
import android.view.MenuItem;

import com.bigkoo.pickerview.TimePickerView;
import com.welvidor.ivp.core.util.Log;
import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.adapter.BaseListActivity;
import com.welvidor.natives.ivp.adapter.GarveVexHolder;
import com.welvidor.natives.ivp.common.adapter.BaseListAdapter;
import com.welvidor.natives.ivp.common.adapter.BasicAdapter;
import com.welvidor.natives.ivp.common.bean.GarveVexBean;
import com.welvidor.natives.ivp.common.bean.GarveVexResponse;
import com.welvidor.natives.ivp.common.http.RtHttp;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApi;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class IvpGarveVexActivity extends BaseListActivity<GarveVexBean, GarveVexResponse> implements
        TimePickerView.OnTimeSelectListener {

    /**
     * Both bounds are yyyy-MM-dd strings sent with every page request; they stay null until
     * calcListHeight runs.
     */
    public String startDate;
    public String endDate;
    public TimePickerView timePicker;
    /**
     * Captured in calcListHeight; onTimeSelect measures its distance from this moment, not from
     * the moment of selection.
     */
    public Date currentDate;

    /**
     * A new formatter is built on each call, using the default time zone; the time of day is
     * dropped, which is why onTimeSelect gets equal start and end strings for one day.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    @Override
    public void onTimeSelect(Date date) {
        // A zero or negative difference, meaning a date at or after currentDate, falls through
        // with no change.
        long diffTimestamp = currentDate.getTime() - date.getTime();
        if (diffTimestamp > 0) {
            // Integer division counts whole days, so a gap just under 8 days still passes: 7.9
            // days gives 7 and is accepted, while 8.0 days gives 8 and is rejected with the toast.
            if (diffTimestamp / (1000 * 60 * 60 * 24) > 7) {
                ToastUtil.show(this, "只能查询7天内的记录哦");
                return;
            }
            // Equal start and end make the query cover one day, and onRefresh resets to page 1 so
            // the adapter replaces its rows rather than appending.
            startDate = formatDate(date);
            endDate = formatDate(date);
            onRefresh();
        }
    }

    @Override
    public BasicAdapter<GarveVexBean> createAdapter() {
        return new BaseListAdapter<>(GarveVexHolder.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.live_manager_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // timePicker is built in calcListHeight during onCreate, so it exists before this menu
        // item is handled.
        if (item.getItemId() == R.id.live_manager_calendar) {
            timePicker.n();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void calcListHeight() {
        super.calcListHeight();
        getEmptyView().setEmptyText(R.string.imi_profile_live_manager_gift_empty);
        currentDate = new Date();
        // Six days back plus today gives seven calendar days: if today is the 10th, start is the
        // 4th and end is the 10th.
        long diffTimeMillis = currentDate.getTime() - (6L * 24 * 3600 * 1000);
        startDate = formatDate(new Date(diffTimeMillis));
        endDate = formatDate(currentDate);
        Log.debug(startDate + "," + endDate);
        timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        timePicker.r(currentDate);
        timePicker.p(this);
        timePicker.l(true);
    }

    @Override
    public void requestPage(int page) {
        // The page number tracked by the base class is passed through, and the subscriber gets the
        // same number so it can choose between replacing and appending, and roll back on error.
        HashMap<String, Object> hashMap = Mobile.getGarveVexParams(getUid(), startDate, endDate, page);
        Log.debug(hashMap.toString());
        // The stream is bound to ActivityEvent.DESTROY, so a reply that arrives after the activity
        // is destroyed is not delivered.
        RtHttp.getInstance()
                .setObservable(MobileApi.sendGarveVex(hashMap, 2335).r0(bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(createPageSubscriber(page));
    }

    @Override
    public List<GarveVexBean> extractList(GarveVexResponse response) {
        Log.debug(response.toString());
        return response.getList();
    }
}
