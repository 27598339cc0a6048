package ru.velrefen.app.screens.bills.receipts;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.app.screens._base.controller.PaginationViewOperations;
import ru.velrefen.domain.models.PersonalAccountReceipt;

/**
 * Calls a receipts controller makes on its screen, on top of the paging view operations.
 */
public interface ReceiptsViewOperations extends MVC.ViewOperations, PaginationViewOperations<PersonalAccountReceipt> {
    /**
     * Paired with hideLoading; page data itself arrives through the PaginationViewOperations
     * methods.
     */
    void showLoading();

    void hideLoading();
}
