/*
 * Declares what the address screen calls on its controller: a setter per address field, the
 * next-button and registration triggers, and city and street autocomplete requests that take the
 * text typed so far.
 */
package ru.velrefen.app.screens.login.address_info;

import ru.velrefen.app.screens._base.controller.MVC;

/**
 * User actions handled by the address entry controller
 */

interface EnterAddressControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {

    void nextClicked();

    void setCity(String city);

    void setStreet(String street);

    void setHouse(String house);

    void setBuilding(String building);

    void setFlat(String flat);

    void register();

    void autoCompleteCities(String typed);

    void autoCompleteStreets(String typed);
}
