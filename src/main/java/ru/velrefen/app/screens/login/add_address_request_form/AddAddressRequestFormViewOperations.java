/*
 * What the controller can ask the form screen to do besides the base operations: prefill fields,
 * set the phone, toggle the button, set up the agreement link, report success.
 */
package ru.velrefen.app.screens.login.add_address_request_form;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.data.model.registration.RegistrationData;

interface AddAddressRequestFormViewOperations extends MVC.ViewOperations {
    void showRegistrationData(RegistrationData registrationData);

    void closeWithSuccess();

    void setNextButtonEnabled(boolean enabled);

    void setPhoneNumber(String phoneNumber);

    void showAgreementViews(String privacyPolicyUrl);
}
