/*
 * Keeps the selected tab index in the controller, which outlives the view, and pushes it back to
 * the view when a view is restored.
 */
package ru.velrefen.app.screens._base.controller;

import ru.velrefen.app.screens._base.pager.TabsControllerOperations;
import ru.velrefen.app.screens._base.pager.TabsViewOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;

public class TabsController<V extends TabsViewOperations> extends BaseController<V> implements TabsControllerOperations<V> {

    private int currentTab;

    public TabsController(LoginModelOperations loginModel) {
        super(loginModel);
    }

    @Override
    public void onTakeView(V view, boolean isRestoring) {
        super.onTakeView(view, isRestoring);
        // Only a restored view gets the stored index; currentTab starts at 0 until the view
        // reports a tab through setCurrentTab.
        if (isRestoring()) {
            getView().setCurrentTab(currentTab);
        }
    }

    @Override
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }

    @Override
    public int getCurrentTab() {
        return currentTab;
    }
}
