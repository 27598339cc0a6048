/*
 * Package-private callbacks the controller drives on its view: draw the delivery choice and
 * e-mail, toggle the input error, open the agreement, report a save.
 */
package ru.velrefen.app.screens.bills.finance_summary.bottom_delivery_settings;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.ConfigurationItem;

interface DeliverySettingsBottomViewOperations extends MVC.ViewOperations {

  void	showSetting(boolean receiveReceiptByMail);

  void	showEmail(String email);

  void showEmailInputError();

  void hideEmailInputError();

  void onSettingsSaved();

  void showEmailAgreement(ConfigurationItem configurationItem, String receiptsEmail);
}
