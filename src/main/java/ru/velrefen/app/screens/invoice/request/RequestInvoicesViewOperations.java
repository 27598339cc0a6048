/*
 * Describes what the controller can make the request invoices screen show. That is the request,
 * its base configuration item with a debtor flag, an empty state, and a loading indicator it can
 * show or hide.
 */
package ru.velrefen.app.screens.invoice.request;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.Request;

/**
 * Calls the request invoices controller makes on its screen.
 */
public interface RequestInvoicesViewOperations extends MVC.ViewOperations {
    void showBaseConfigurationItem(ConfigurationItem basicConfigurationItem, boolean isDebtor);

    void showRequest(Request request);

    void showEmpty();

    void showLoading();

    void hideLoading();
}
