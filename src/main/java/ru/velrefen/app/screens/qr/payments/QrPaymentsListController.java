/*
 * Loads QR payments page by page for the list screen on top of the shared PaginationController.
 * onTakeView attaches the view and at once calls refreshData. That call reloads the pages unless a
 * page is already loading. Each page request goes to PaymentModel, and both its result and error
 * callbacks end the loading indicator.
 */
package ru.velrefen.app.screens.qr.payments;

import ru.velrefen.app.screens._base.controller.PaginationController;
import ru.velrefen.data.models.PaymentModel;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.PaymentModelOperations;
import ru.velrefen.domain.models.QrPayment;

class QrPaymentsListController<V extends QrPaymentsListViewOperations> extends PaginationController<QrPayment, V> implements QrPaymentsListControllerOperations<V> {

  /**
   * Created directly rather than injected, so every controller uses its own PaymentModel.
   */
  private PaymentModelOperations paymentModel = new PaymentModel();

  QrPaymentsListController(LoginModelOperations loginModel) {
    super(loginModel);
  }

  @Override
  public void onTakeView(V view, boolean savedInstanceRestored) {
    super.onTakeView(view, savedInstanceRestored);
    refreshData();
  }

  @Override
  public void loadPage(int page, ItemsLoader<QrPayment> itemsLoader) {
    // Page size is fixed at 10; the hasMore flag from the model is passed to the loader, which
    // decides whether further pages are requested.
    paymentModel.loadQrPayments(
        page,
        10,
        (items, hasMore) -> {
          itemsLoader.onItemsLoaded(items, hasMore);
          // The reply can arrive after the activity is gone, so the view is touched only while
          // still attached.
          if (isViewAttached())
            getView().hideLoading();
        },
        error -> {
          handleError(error);
          if (isViewAttached())
            getView().hideLoading();
        }
    );
  }

  @Override
  public void refreshData() {
    if (isViewAttached()) {
      // Spinner is stopped first so a pull made during an in-flight page load still ends, even
      // though no reload is started then.
      getView().hideLoading();
      if (!isPageLoading()) {
        reloadPages();
      }
    }
  }
}
