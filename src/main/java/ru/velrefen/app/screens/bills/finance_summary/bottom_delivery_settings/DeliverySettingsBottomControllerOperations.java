/*
 * Declares the inputs a delivery-settings controller takes from its view: delivery choice, typed
 * e-mail, save request and agreement acceptance.
 */
package ru.velrefen.app.screens.bills.finance_summary.bottom_delivery_settings;

import ru.velrefen.app.screens._base.controller.MVC;

public interface DeliverySettingsBottomControllerOperations<V extends DeliverySettingsBottomViewOperations> extends MVC.ControllerOperations<V> {

  void setReceiveReceiptByMail(boolean receiveReceiptByMail);

  void setReceiptsEmail(String receiptsEmail);

  void saveSettings();

  void setEmail(String email);

  void agreementAccepted();
}
