/*
 * Lists the calls a login controller can make on its screen: toggling the send button, moving to
 * the registration or confirmation steps, and contacting a manager by phone or email.
 */
package ru.velrefen.app.screens.login.login;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.data.model.AuthSettings;
import ru.velrefen.data.model.registration.RegistrationData;

public interface LoginViewOperations extends MVC.ViewOperations {
    void setSendButtonEnabled(boolean enabled);
    void openRegistrationScreen(RegistrationData registrationData);
    void openRegistrationAddressesScreen(AuthSettings authSettings, RegistrationData registrationData);
    void confirm(RegistrationData registrationData);

    void showRegistrationRequest(AuthSettings authSettings);
    /**
     * The flag is a boxed Boolean, so callers may pass null as well as true or false.
     */
    void showRegistrationWithVerification(RegistrationData initData, Boolean verificationNotSupported);
    void callToManager(String managerPhone);
    void mailToManager(String email);
}
