/*
 * Declares the lookups behind address autocompletion: cities matching a query, streets within a
 * city, and full address suggestions within a city capped by a count. Each call returns nothing
 * directly; results reach the matching nested listener and failures reach the shared error
 * listener.
 */
package ru.velrefen.domain.interactor;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.AddressSuggestion;
import ru.velrefen.domain.models.City;
import ru.velrefen.domain.models.Street;

public interface AddressAutocompleteModelOperations extends MVC.ModelOperations {
    void getCities(String query, OnCitiesLoadedListener onCitiesLoadedListener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    /**
     * The city is passed as a plain String, not a City object, so callers supply its text form.
     */
    void getStreets(String city, String query, OnStreetsLoadedListener onStreetsLoadedListener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void getAddresses(String city, String query, int count, OnAddressesLoadedListener onAddressesLoadedListener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    interface OnCitiesLoadedListener {
        void onCitiesLoaded(List<City> cities);
    }

    interface OnStreetsLoadedListener {
        void onStreetsLoaded(List<Street> streets);
    }

    interface OnAddressesLoadedListener {
        void onAddressesLoaded(List<AddressSuggestion> addresses);
    }
}
