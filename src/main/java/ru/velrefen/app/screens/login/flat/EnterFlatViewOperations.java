/*
 * Contract the flat-step controller drives: fill the form, warn about a missing flat, or move on
 * to the tenant screen.
 */
package ru.velrefen.app.screens.login.flat;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.data.model.registration.RegistrationData;

interface EnterFlatViewOperations extends MVC.ViewOperations {

    void showData(RegistrationData registrationData);

    void showNoFlatWarning();

    void showTenantRegistrationScreen(RegistrationData registrationData);
}
