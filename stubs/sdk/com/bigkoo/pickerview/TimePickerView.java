/*
 * Stand-in for Android-PickerView 2.x (not served by any registry): its date picker. This one
 * hands on to Android's own DatePickerDialog.
 */
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a date and reports it to OnTimeSelectListener. The picked day keeps the time of day of
 * the date given to setTime.
 */
public class TimePickerView {

    /** What is picked: this stand-in picks dates only. */
    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private int startYear;
    private int endYear;
    private Date time = new Date();
    private boolean cancelable = true;
    private OnTimeSelectListener listener;

    /**
     * The type is ignored here, while the library's picker also shows hours and minutes for types
     * other than YEAR_MONTH_DAY.
     */
    public TimePickerView(Context context, Type type) {
        this.context = context;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setTime(Date date) {
        this.time = date;
    }

    /** The dialog's fields do not wrap round: nothing to set. */
    public void setCyclic(boolean cyclic) {
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth);
                listener.onTimeSelect(calendar.getTime());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // No range set: the dialog's own limits apply.
        if (startYear != 0) {
            Calendar bound = Calendar.getInstance();
            bound.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
            dialog.getDatePicker().setMinDate(bound.getTimeInMillis());
            bound.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
            dialog.getDatePicker().setMaxDate(bound.getTimeInMillis());
        }
        dialog.setCancelable(cancelable);
        dialog.show();
    }
}
