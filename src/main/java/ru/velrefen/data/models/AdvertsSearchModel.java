/*
 * Runs a free-text advert search through the main API service and turns each returned Advert into
 * a SearchResult holding the advert, its id and its title. The result list goes to the search
 * listener, and request failures go to the error listener as an ErrorModelNew.
 */
package ru.velrefen.data.models;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import ru.velrefen.app.retrofit.RetrofitCallbackNew;
import ru.velrefen.app.retrofit.RetrofitManager;
import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.core.data.errors.ErrorModelNew;
import ru.velrefen.domain.interactor.SearchModelOperations;
import ru.velrefen.domain.models.SearchResult;
import ru.velrefen.modern.data.model.Advert;

public class AdvertsSearchModel implements SearchModelOperations {

    @Override
    public void search(String query, SearchResultListener listener, MVC.ModelOperationsNew.OnErrorListener errorListener) {
        RetrofitManager.getAPIService().searchAdverts(query).enqueue(new RetrofitCallbackNew<List<Advert>>() {
            @Override
            public void onSuccess(Call<List<Advert>> call, Response<List<Advert>> response) {
                List<SearchResult> searchResults = new ArrayList<>();
                for (Advert advert : response.body()) {
                    // Results keep the server's order, and an empty body list still reaches the
                    // listener as an empty result list.
                    searchResults.add(new SearchResult(advert, advert.getId(), advert.getTitle()));
                }
                listener.OnSearchResult(searchResults);
            }

            @Override
            public void onError(ErrorModelNew errorModel) {
                errorListener.onError(errorModel);
            }
        });
    }

}
