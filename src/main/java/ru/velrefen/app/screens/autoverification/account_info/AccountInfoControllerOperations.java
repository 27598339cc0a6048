/*
 * Lists the actions AccountInfoActivity forwards to its controller: field updates, button presses,
 * account and month choices from the bottom panel, and skipping the sum.
 */
package ru.velrefen.app.screens.autoverification.account_info;

import java.util.Date;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models_old.AisAccount;

interface AccountInfoControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
    void setAccount(String account);

    void setSum(long sum);

    void updateErrorFields();

    void nextClicked();

    void skipClicked();

    void setAisAccount(AisAccount aisAccount);

    void skipSum();

    void setReceiptPeriod(Date receiptPeriod);
}
