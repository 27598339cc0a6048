/*
 * Declares what the controller may ask the screen to do: toggle the agreement link and the Next
 * button, prefill the form, and open the agreement or confirmation screen.
 */
package ru.velrefen.app.screens.autoverification.tenant_info;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.data.model.registration.RegistrationData;

interface TenantInfoViewOperations extends MVC.ViewOperations {
    void setLicenseVisible(boolean visible);
    void setNextButtonEnabled(boolean enabled);
    void showRegistrationData(RegistrationData registrationData);
    void showAgreementActivity(RegistrationData registrationData);
    void showConfirmationScreen(RegistrationData registrationData);
}
