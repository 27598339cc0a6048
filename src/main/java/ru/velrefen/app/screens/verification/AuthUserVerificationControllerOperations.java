/*
 * Calls the verification view makes on its controller: one setter per form field, a re-validation
 * request and the submit action.
 */
package ru.velrefen.app.screens.verification;

import java.util.Date;

import ru.velrefen.app.screens._base.controller.MVC;

interface AuthUserVerificationControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {

    void setAccount(String account);

    void setReceiptPeriod(Date receiptPeriod);

    void setSum(String sum);

    void updateErrorFields();

    void nextClicked();

}
