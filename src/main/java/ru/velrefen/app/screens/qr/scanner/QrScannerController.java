/*
 * Holds the registration data given to the scanner screen. When a QR result arrives, it stores the
 * result there and asks the attached view to open the account info screen. An analytics scan event
 * is tracked each time a view is taken.
 */
package ru.velrefen.app.screens.qr.scanner;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.data.model.registration.RegistrationData;
import ru.velrefen.helpers.analytics.AnalyticsHelper;
import ru.velrefen.helpers.analytics.AppEvent;

class QrScannerController<V extends QrScannerViewOperations> extends BaseController<V>
    implements QrScannerControllerOperations<V> {

  private RegistrationData registrationData;

  QrScannerController(RegistrationData registrationData, LoginModelOperations loginModel) {
    super(loginModel);
    this.registrationData = registrationData;
  }

  @Override
  public void onTakeView(V view, boolean isViewRecreated) {
    super.onTakeView(view, isViewRecreated);

    // Tracked on every view attach, including recreation after a saved state and every source
    // type.
    AnalyticsHelper.INSTANCE.trackEvent(new AppEvent.PaymentsScanQR());
  }

  @Override
  public void setQrResult(String result) {
    // When registration data is null, the result is discarded, but the view is still asked to
    // navigate, with null.
    if (registrationData != null)
      registrationData.setQrResult(result);

    // Without an attached view, only the storing step takes effect.
    if (isViewAttached())
      getView().showAccountInfoScreen(registrationData);
  }
}
