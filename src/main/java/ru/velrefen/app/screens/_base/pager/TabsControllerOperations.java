package ru.velrefen.app.screens._base.pager;

import ru.velrefen.app.screens._base.controller.MVC;

/**
 * Keeps the selected tab of a tabbed screen so it can be set again on recreation.
 */
public interface TabsControllerOperations<V extends TabsViewOperations> extends MVC.ControllerOperations<V> {
    /**
     * Stored so that getCurrentTab can select the same tab after recreation.
     */
    void setCurrentTab(int currentTab);

    int getCurrentTab();
}
