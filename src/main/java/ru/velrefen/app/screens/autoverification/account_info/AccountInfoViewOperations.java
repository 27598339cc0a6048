/*
 * Declares the callbacks an account-info view must provide so its controller can push error
 * states, AIS account lists, registration forms, form-filling progress, the next-button state and
 * a receipt period onto the screen.
 */
package ru.velrefen.app.screens.autoverification.account_info;

import java.util.Date;
import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.data.model.registration.RegistrationData;
import ru.velrefen.domain.models_old.AisAccount;

/**
 * Package-private, so only types in this package can implement or reference it.
 */
interface AccountInfoViewOperations extends MVC.ViewOperations {
    void updateErrorFields();
    void showNoSumWarning();
    void showSumWasWrong();
    void showAccounts(List<AisAccount> accounts);
    void showTenantInfoForm(RegistrationData data);
    void showAddAddressRequestForm(RegistrationData data);
    void showRegistrationData(RegistrationData data);
    void showRegistrationError(String message);
    void showFormFillingStatus(boolean needInputCode, int accountsCount);
    void setNextButtonEnabled(boolean isEnabled);
    void showDatePicker();
    void showReceiptPeriod(Date endDate, boolean isAdmin);
}
