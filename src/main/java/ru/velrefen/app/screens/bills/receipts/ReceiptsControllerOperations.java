/*
 * Contract for receipt controllers: pagination, plus refreshData and getItems, which turns a
 * loaded page into adapter rows given the rows already shown.
 */
package ru.velrefen.app.screens.bills.receipts;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.app.screens._base.controller.PaginationControllerOperations;
import ru.velrefen.domain.models.PersonalAccountReceipt;

public interface ReceiptsControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V>,
        PaginationControllerOperations<V> {

    void refreshData();

    List<Object> getItems(List<Object> existingItems, List<PersonalAccountReceipt> loadedItems);
}
