/*
 * Lists the calls a tenant-info controller makes on its screen: opening the agreement, toggling
 * the next button and moving on to confirmation.
 */
package ru.velrefen.app.screens.login.tenant_info;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.data.model.registration.RegistrationData;

interface RegTenantInfoViewOperations extends MVC.ViewOperations {
    void showAgreementActivity(RegistrationData registrationData);

    void setNextButtonEnabled(boolean enabled);

    void confirm(RegistrationData registrationData);
}
