// Stand-in for Android-PickerView 2.x's com.bigkoo.pickerview.TimePickerView: a date picker dialog on the platform's DatePicker, named as its callers call it.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final Type type;
    private int startYear = 1900;
    private int endYear = 2100;
    private Date time = new Date();
    private boolean cancelable;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    /** The range of years offered. */
    public void q(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /** The date shown first. */
    public void r(Date date) {
        this.time = date == null ? new Date() : date;
    }

    /** Where the chosen date goes. */
    public void p(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /** Whether a tap outside the picker closes it. */
    public void l(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Shows the picker. */
    public void n() {
        final DatePicker picker = new DatePicker(context);
        Calendar min = Calendar.getInstance();
        min.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar max = Calendar.getInstance();
        max.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        picker.setMinDate(min.getTimeInMillis());
        picker.setMaxDate(max.getTimeInMillis());
        Calendar current = Calendar.getInstance();
        current.setTime(time);
        picker.updateDate(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(picker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    Calendar chosen = Calendar.getInstance();
                    chosen.clear();
                    int day = type == Type.YEAR_MONTH ? 1 : picker.getDayOfMonth();
                    chosen.set(picker.getYear(), picker.getMonth(), day);
                    time = chosen.getTime();
                    if (listener != null) {
                        listener.onTimeSelect(time);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }
}
