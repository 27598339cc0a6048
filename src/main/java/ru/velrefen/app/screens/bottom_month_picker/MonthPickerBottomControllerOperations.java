/*
 * Adds to the base controller contract one call that appends an older month.
 */
package ru.velrefen.app.screens.bottom_month_picker;

import ru.velrefen.app.screens._base.controller.MVC;

public interface MonthPickerBottomControllerOperations<V extends MonthPickerBottomViewOperations> extends MVC.ControllerOperations<V> {

    void addDates();
}
