/*
 * Declares the callback a pager page gets when it becomes the selected page.
 */
package ru.velrefen.app.screens.requests.details;

public interface OnPageSelectedListener {
    void onPageSelected();
}
