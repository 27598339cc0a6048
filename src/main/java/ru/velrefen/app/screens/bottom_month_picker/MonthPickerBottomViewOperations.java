/*
 * Defines the one view call the controller needs: show the full month list.
 */
package ru.velrefen.app.screens.bottom_month_picker;

import java.util.Date;
import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;

interface MonthPickerBottomViewOperations extends MVC.ViewOperations {
    void showDates(List<Date> dateList);
}
