/*
 * Declares the call that injects the month picker fragment's dependencies.
 */
package ru.velrefen.app.screens.bottom_month_picker;

public interface MonthPickerBottomFragment_GeneratedInjector {
    void injectMonthPickerBottomFragment(MonthPickerBottomFragment monthPickerBottomFragment);
}
