/*
 * Drives the paged invoice list. Each page is fetched ten at a time from an InvoiceModel that the
 * controller creates itself. Results go to the pagination base class through the ItemsLoader
 * callback. The controller also switches the view's loading and refresh indicators, and the page
 * callbacks check isViewAttached so that results arriving after the view is gone touch nothing.
 */
package ru.velrefen.app.screens.invoice;

import ru.velrefen.app.screens._base.controller.PaginationController;
import ru.velrefen.data.models.InvoiceModel;
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.InvoiceModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.models.Invoice;
import ru.velrefen.domain.models.user.UserInfo;

public class InvoiceListController<V extends InvoiceListViewOperations>
    extends PaginationController<Invoice, V>
    implements InvoiceListControllerOperations<V> {

  private final InvoiceModelOperations paymentModel;
  private final ConfigurationItemInfoModelOperations configurationItemInfoModel;
  private UserInfo userInfo;

  public InvoiceListController(
      ConfigurationItemInfoModelOperations configurationItemInfoModel,
      LoginModelOperations loginModel
  ) {
    super(loginModel);
    this.paymentModel = new InvoiceModel();
    this.configurationItemInfoModel = configurationItemInfoModel;
  }

  @Override
  public void onTakeView(V view, boolean fromRotation) {
    super.onTakeView(view, fromRotation);
  }

  /**
   * If the view is still attached when the items arrive, it reveals the debtor layout and passes
   * the basic item to the view.
   */
  private void loadBaseConfigurationItem() {
    configurationItemInfoModel.loadConfigurationItems(
        items -> {
          if(isViewAttached()) {
            getView().setLayoutDebtorVisible();
            getView().showBaseConfigurationItem(items.getBasicConfigurationItem());
          }
        },
        error -> {
          getView().showIconMessage(error.getMessage());
        }
    );
  }

  /**
   * The base class calls this for each page number. hasMore from the model tells the base whether
   * more pages follow. The refresh spinner is hidden on both success and failure.
   */
  @Override
  public void loadPage(int page, ItemsLoader<Invoice> itemsLoader) {
    paymentModel.getBillings(
        page, 10,
        (invoices, hasMore) -> {
          itemsLoader.onItemsLoaded(invoices, hasMore);
          if (isViewAttached())
            getView().hideRefreshing();
        },
        error -> {
          handleError(error);
          if (isViewAttached())
            getView().hideRefreshing();
        }
    );
  }

  @Override
  public void reloadPages() {
    if (isViewAttached())
      getView().showLoading();
    super.reloadPages();
  }

  @Override
  public void refreshData() {
    if (isViewAttached()) {
      getView().hideRefreshing();
      if (!isPageLoading()) {
        reloadPages();
      }
    }
  }

  @Override
  public UserInfo getUserInfo() {
    return userInfo;
  }
}
