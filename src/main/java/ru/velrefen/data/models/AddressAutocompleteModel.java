/*
 * Fetches address, street and city suggestions for autocomplete input through the router API. Each
 * method enqueues one asynchronous request on the shared RetrofitManager router client. A success
 * goes to the typed listener and a failure goes to the error listener as an ErrorModelNew. Address
 * suggestions are passed on as the body's suggestion list. Street and city names arrive as plain
 * strings and are wrapped into Street or City objects first. Nothing is stored between calls, so
 * requests may be issued in any order.
 */
package ru.velrefen.data.models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.retrofit.RetrofitCallbackNew;
import ru.velrefen.app.retrofit.RetrofitManager;
import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.core.data.errors.ErrorModelNew;
import ru.velrefen.domain.interactor.AddressAutocompleteModelOperations;
import ru.velrefen.domain.models.AddressesSuggestions;
import ru.velrefen.domain.models.City;
import ru.velrefen.domain.models.Street;

public class AddressAutocompleteModel implements AddressAutocompleteModelOperations {

    @Override
    public void getAddresses(String query, String locations, int count, OnAddressesLoadedListener listener, MVC.ModelOperationsNew.OnErrorListener errorListener) {
        // The key is read from string resources through the application context, so App's context
        // must be set before this call. It is sent as the first argument, ahead of the location
        // filter, query and result count.
        String dadataSecretKey = App.Companion.getContext().getString(R.string.fake_dadata_secret_key);
        RetrofitManager.getRouterAPIMethods().getAddressesSuggestions(dadataSecretKey, locations, query, count)
                .enqueue(new RetrofitCallbackNew<AddressesSuggestions>() {
                    @Override
                    public void onSuccess(Call<AddressesSuggestions> call, Response<AddressesSuggestions> response) {
                        listener.onAddressesLoaded(response.body().getSuggestions());
                    }

                    @Override
                    public void onError(ErrorModelNew errorModel) {
                        errorListener.onError(errorModel);
                    }
                });

    }

    @Override
    public void getStreets(String query, String cityKladrId, OnStreetsLoadedListener listener, MVC.ModelOperationsNew.OnErrorListener errorListener) {
        // A null query becomes an empty string and any other query loses its surrounding
        // whitespace, so "  Lenin " is sent as "Lenin".
        if (query == null)
            query = "";
        else
            query = query.trim();
        // The router context from App serves as the billing id here and in getCities.
        String billingId = App.Companion.getRouterContext();
        RetrofitManager.getRouterAPIMethods().getStreetsVariants(query, billingId, cityKladrId).enqueue(new RetrofitCallbackNew<List<String>>() {
            @Override
            public void onSuccess(Call<List<String>> call, Response<List<String>> response) {
                List<Street> result = new ArrayList<>();
                // Null or empty names are skipped through TextUtils.isEmpty, so a body of ["Main",
                // "", null] yields a single Street.
                for (String streetName : response.body()) {
                    if (!TextUtils.isEmpty(streetName)) {
                        result.add(new Street(streetName));
                    }
                }
                listener.onStreetsLoaded(result);
            }

            @Override
            public void onError(ErrorModelNew errorModel) {
                errorListener.onError(errorModel);
            }
        });
    }

    @Override
    public void getCities(String query, OnCitiesLoadedListener listener, MVC.ModelOperationsNew.OnErrorListener errorListener) {
        String billingId = App.Companion.getRouterContext();
        // Unlike getStreets, the query is sent as given, with no trimming or null replacement.
        RetrofitManager.getRouterAPIMethods().getCitiesVariants(billingId, query).enqueue(new RetrofitCallbackNew<List<String>>() {
            @Override
            public void onSuccess(Call<List<String>> call, Response<List<String>> response) {
                List<City> result = new ArrayList<>();
                // Empty or null names are dropped here as well before each remaining name is
                // wrapped in a City.
                for (String cityName : response.body()) {
                    if (!TextUtils.isEmpty(cityName)) {
                        result.add(new City(cityName));
                    }
                }
                listener.onCitiesLoaded(result);
            }

            @Override
            public void onError(ErrorModelNew errorModel) {
                errorListener.onError(errorModel);
            }
        });
    }

}
