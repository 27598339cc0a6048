package ru.velrefen.app.screens.invoice;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.app.screens._base.controller.PaginationControllerOperations;
import ru.velrefen.domain.models.user.UserInfo;

/**
 * Controller contract for the invoices list, on top of pagination.
 */
public interface InvoiceListControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V>,
        PaginationControllerOperations<V> {
    /**
     * Starts the list over from its first page; called before each onTakeView.
     */
    void init();

    /**
     * Reloads the list contents on request, separately from the first-page reset that init
     * performs.
     */
    void refreshData();

    UserInfo getUserInfo();
}
