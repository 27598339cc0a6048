/*
 * Callbacks the controller uses to drive the verification screen: prefilling fields, showing the
 * period with its validity, enabling Next, showing the status line and field errors, and closing
 * on success.
 */
package ru.velrefen.app.screens.verification;

import java.util.Date;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models_old.VerificationData;

interface AuthUserVerificationViewOperations extends MVC.ViewOperations {

    void showVerificationData(VerificationData verificationData);

    void showReceiptPeriod(Date receiptPeriod, boolean isPeriodValid);

    void setNextButtonEnabled(boolean isValid);

    void showFormFillingStatus(boolean success, int messageResourceId);

    void updateErrorFields();

    void closeWithSuccess();

}
