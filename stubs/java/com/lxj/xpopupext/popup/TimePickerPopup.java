/*
 * Stand-in for XPopupExt (com.lxj.xpopupext), which no registry here serves: one wheel per field
 * of the mode (YMDHM: year, month, day, hour, minute), kept inside the date range; each turn
 * reports onTimeChanged, confirm reports onTimeConfirm.
 */
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerPopup extends BottomPopupView {
    /** The letters name the wheels shown, in order. */
    public enum Mode {
        /**
         * Only YMDHM is defined in this stub, while XPopupExt's Mode also offers other layouts,
         * such as YMD.
         */
        YMDHM
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private Mode mode = Mode.YMDHM;
    private final Calendar date = Calendar.getInstance();
    private Calendar start = new GregorianCalendar(1900, 0, 1), end = new GregorianCalendar(2100, 11, 31);
    private TimePickerListener listener;
    private NumberPicker[] wheels;

    public TimePickerPopup(Context context) {
        super(context);
    }

    public TimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public TimePickerPopup setDefaultDate(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
        return this;
    }

    public TimePickerPopup setDateRange(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected View createImplView() {
        wheels = new NumberPicker[mode.name().length()];
        for (int i = 0; i < wheels.length; i++) {
            int field = FIELDS[i];
            wheels[i] = new NumberPicker(getContext());
            wheels[i].setFormatter(value -> field == Calendar.YEAR ? String.valueOf(value) : String.format("%02d", value));
            wheels[i].setOnValueChangedListener((wheel, oldValue, newValue) -> {
                change(field, field == Calendar.MONTH ? newValue - 1 : newValue);
                listener.onTimeChanged(date.getTime());
            });
        }
        refresh();
        return Wheels.frame(this, () -> listener.onTimeConfirm(date.getTime(), this), wheels);
    }

    /** Sets one field, keeping the day inside the month and the date inside the range. */
    private void change(int field, int value) {
        int day = date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
    }

    private void refresh() {
        if (date.before(start)) date.setTimeInMillis(start.getTimeInMillis());
        if (date.after(end)) date.setTimeInMillis(end.getTimeInMillis());
        for (int i = 0; i < wheels.length; i++) {
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            boolean year = field == Calendar.YEAR;
            wheels[i].setMinValue(year ? start.get(Calendar.YEAR) : date.getActualMinimum(field) + offset);
            wheels[i].setMaxValue(year ? end.get(Calendar.YEAR) : date.getActualMaximum(field) + offset);
            wheels[i].setValue(date.get(field) + offset);
        }
    }
}
