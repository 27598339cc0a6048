/*
 * Lists the callbacks the controller uses to drive the address screen: filling the fields from
 * RegistrationData, enabling the next button, warning about a missing flat, and moving on to the
 * tenant or add-address screen. It also covers showing city and street suggestions and a default
 * city.
 */
package ru.velrefen.app.screens.login.address_info;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.data.model.registration.RegistrationData;
import ru.velrefen.domain.models_old.City;
import ru.velrefen.domain.models_old.Street;

/**
 * View callbacks of the address entry screen
 */

public interface EnterAddressViewOperations extends MVC.ViewOperations {

    void showData(RegistrationData registrationData);

    void setNextButtonEnabled(boolean enabled);

    void showNoFlatWarning();

    void showTenantRegistrationScreen(RegistrationData registrationData);

    void showAddAddressScreen(RegistrationData registrationData);

    void showAutoCompletedStreets(List<Street> streets);

    void showAutoCompletedCities(List<City> cities);

    void showDefaultCity(City city);
}
