package datepicker;

import java.util.Date;

/**
 * Receives the date that a {@link DatePicker} confirmed.
 */
public interface OnDateSelectedListener {
    void onDateSelected(Date date);
}
