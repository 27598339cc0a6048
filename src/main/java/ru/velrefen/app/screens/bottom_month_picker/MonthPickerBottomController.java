/*
 * Builds the picker's months, newest first, and keeps the view in step with them. The constructor
 * fills the list from the current month back toward minDate. onTakeView and every later change
 * push the whole list to the view. Each addDates call appends one older month, continuing from
 * currentCalendar.
 */
package ru.velrefen.app.screens.bottom_month_picker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.app.screens._base.controller.BaseController;

public class MonthPickerBottomController<V extends MonthPickerBottomViewOperations> extends BaseController<V> implements MonthPickerBottomControllerOperations<V> {

    private final Date minDate;
    private final List<Date> availableDates = new ArrayList<>();
    /**
     * Cursor for the next month to add; after generateDates it sits one month before the last
     * added date.
     */
    private final Calendar currentCalendar = Calendar.getInstance();

    MonthPickerBottomController(Date minDate, LoginModelOperations loginModel) {
        super(loginModel);
        this.minDate = minDate;
        generateDates();
    }

    @Override
    public void onTakeView(V view, boolean firstTime) {
        super.onTakeView(view, firstTime);

        Objects.requireNonNull(getView()).showDates(availableDates);
    }

    private void generateDates() {
        availableDates.clear();
        Calendar beforeDateCalendar = Calendar.getInstance();
        beforeDateCalendar.setTime(minDate);
        beforeDateCalendar.add(Calendar.MONTH, -1);
        currentCalendar.add(Calendar.MONTH, 0);
        // With today 15 May and minDate 10 Mar the bound is 10 Feb, so 15 May, 15 Apr, 15 Mar and
        // 15 Feb are added, and 15 Jan ends the loop.
        while (currentCalendar.getTime().getTime() - 86400L > beforeDateCalendar.getTime().getTime()) {
            // Each getTime call returns a new Date, so later moves of the cursor leave the stored
            // items unchanged.
            availableDates.add(currentCalendar.getTime());
            currentCalendar.add(Calendar.MONTH, -1);
        }
        if (isViewAttached()) {
            Objects.requireNonNull(getView()).showDates(availableDates);
        }
    }

    @Override
    public void addDates() {
        availableDates.add(currentCalendar.getTime());
        currentCalendar.add(Calendar.MONTH, -1);
        if (isViewAttached()) {
            Objects.requireNonNull(getView()).showDates(availableDates);
        }
    }
}
