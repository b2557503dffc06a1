// Stand-in for the pickerview library's TimePickerView: hands on to the framework's DatePickerDialog
// (then TimePickerDialog for Type.ALL) and reports the picked Date to the OnTimeSelectListener.
package com.lvfq.pickerview;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type { ALL, YEAR_MONTH_DAY, YEAR_MONTH }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context mContext;
    private final Type mType;
    private final Calendar mCalendar = Calendar.getInstance();
    private int mStartYear;
    private int mEndYear;
    private OnTimeSelectListener mListener;

    public TimePickerView(Context context, Type type) {
        mContext = context;
        mType = type;
    }

    public void setRange(int startYear, int endYear) {
        mStartYear = startYear;
        mEndYear = endYear;
    }

    public void setTime(Date date) {
        mCalendar.setTime(date == null ? new Date() : date);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mCalendar.set(year, month, dayOfMonth);
                if (mType == Type.ALL) {
                    // Type.ALL takes a second dialog here and cancelling it reports nothing, while
                    // the library picks date and time in one popup.
                    showTime();
                } else {
                    // YEAR_MONTH still shows a day here and keeps the day picked, while the
                    // library's wheels show year and month only.
                    report();
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        if (mStartYear > 0 && mEndYear >= mStartYear) {
            Calendar bound = Calendar.getInstance();
            bound.clear();
            bound.set(mStartYear, Calendar.JANUARY, 1);
            dialog.getDatePicker().setMinDate(bound.getTimeInMillis());
            bound.set(mEndYear, Calendar.DECEMBER, 31, 23, 59, 59);
            dialog.getDatePicker().setMaxDate(bound.getTimeInMillis());
        }
        dialog.show();
    }

    private void showTime() {
        new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mCalendar.set(Calendar.MINUTE, minute);
                report();
            }
        }, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true).show();
    }

    private void report() {
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        if (mListener != null) {
            mListener.onTimeSelect(mCalendar.getTime());
        }
    }
}
