/*
 * Lists what the invoice controller can ask of its screen. It adds refresh, empty-state,
 * debtor-layout and base-item calls to the generic MVC view and pagination contracts.
 */
package ru.velrefen.app.screens.invoice;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.app.screens._base.controller.PaginationViewOperations;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.Invoice;

public interface InvoiceListViewOperations extends MVC.ViewOperations, PaginationViewOperations<Invoice> {
  void hideRefreshing();

  void showPayments(List<Invoice> payments);

  void hideEmptyScreen();

  void showEmptyScreen();

  void setLayoutDebtorVisible();

  void showBaseConfigurationItem(ConfigurationItem basicConfigurationItem);
}
