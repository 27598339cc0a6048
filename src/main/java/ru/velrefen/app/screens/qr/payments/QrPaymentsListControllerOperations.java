package ru.velrefen.app.screens.qr.payments;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.app.screens._base.controller.PaginationControllerOperations;

/**
 * Controller contract for the QR payments list, on top of pagination.
 */
interface QrPaymentsListControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V>,
        PaginationControllerOperations<V> {
    /**
     * Reloads the list. Paging itself comes from PaginationControllerOperations.
     */
    void refreshData();
}
