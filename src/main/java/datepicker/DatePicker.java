package datepicker;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker dialog: configure {@link #options} and the date, call {@link #setup()}, then
 * {@link #show()}; the confirmed date goes to {@link #listener}.
 */
public class DatePicker {

    /** The selectable year range, both ends included. */
    public static class Options {
        public int startYear = 1900;
        public int endYear = 2100;
    }

    public final Options options = new Options();

    public OnDateSelectedListener listener;

    private final Context context;

    private final Calendar selected = Calendar.getInstance();

    private DatePickerDialog dialog;

    public DatePicker(Context context) {
        this.context = context;
    }

    /** The date shown when the dialog opens. */
    public void setDate(Date date) {
        selected.setTime(date);
    }

    /** Builds the dialog from the options and the date set so far. */
    public void setup() {
        dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            selected.set(year, month, dayOfMonth);
            if (listener != null) {
                listener.onDateSelected(selected.getTime());
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        Calendar min = Calendar.getInstance();
        min.set(options.startYear, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar max = Calendar.getInstance();
        max.set(options.endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
    }

    public void show() {
        if (dialog == null) {
            setup();
        }
        dialog.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
