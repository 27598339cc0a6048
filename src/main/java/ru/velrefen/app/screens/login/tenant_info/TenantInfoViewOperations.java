/*
 * Lists the calls TenantInfoController makes on its screen: open the agreement, toggle the next
 * button and go on to code confirmation.
 */
package ru.velrefen.app.screens.login.tenant_info;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.data.model.registration.RegistrationData;

interface TenantInfoViewOperations extends MVC.ViewOperations {
    void showAgreementActivity(RegistrationData registrationData);

    void setNextButtonEnabled(boolean enabled);

    void confirm(RegistrationData registrationData);
}
