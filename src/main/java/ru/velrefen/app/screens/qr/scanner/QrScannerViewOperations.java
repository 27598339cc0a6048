/*
 * View contract that adds navigation to the account info screen on top of the base view
 * operations.
 */
package ru.velrefen.app.screens.qr.scanner;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.data.model.registration.RegistrationData;

interface QrScannerViewOperations extends MVC.ViewOperations {
  void showAccountInfoScreen(RegistrationData registrationData);
}
