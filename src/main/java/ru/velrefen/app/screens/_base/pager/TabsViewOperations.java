/*
 * Views behind this contract report the selected tab and can switch it.
 */
package ru.velrefen.app.screens._base.pager;

import ru.velrefen.app.screens._base.controller.MVC;

public interface TabsViewOperations extends MVC.ViewOperations {
    int getCurrentTab();

    void setCurrentTab(int tab);
}
