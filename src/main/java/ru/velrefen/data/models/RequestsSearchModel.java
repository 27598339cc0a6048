/*
 * Sends the search text to the request-search endpoint through the shared Retrofit API service and
 * reports the outcome to the caller asynchronously. On success it turns each Request on the
 * returned page into a SearchResult and passes the list to the result listener. On failure it
 * passes the error model to the error listener.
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
import ru.velrefen.domain.models.PageInfo;
import ru.velrefen.domain.models.Request;
import ru.velrefen.domain.models.SearchResult;

/**
 * Runs a request search and maps each request of the result page to a generic SearchResult.
 */
public class RequestsSearchModel implements SearchModelOperations {

    @Override
    public void search(String query, SearchResultListener listener, MVC.ModelOperationsNew.OnErrorListener errorListener) {
        // enqueue runs the call off the calling thread. Results reach the listeners only through
        // the two callbacks below.
        RetrofitManager.getAPIService().searchRequests(query).enqueue(new RetrofitCallbackNew<PageInfo<Request>>() {
            @Override
            public void onSuccess(Call<PageInfo<Request>> call, Response<PageInfo<Request>> response) {
                List<SearchResult> searchResults = new ArrayList<>();
                // Results are walked in the order the server returned them, so the list passed on
                // keeps that order.
                for (Request request : response.body().getResults()) {
                    // Each SearchResult keeps the whole Request alongside its id and subject.
                    searchResults.add(new SearchResult(request, request.getId(), request.getSubject()));
                }
                listener.OnSearchResult(searchResults);
            }

            @Override
            public void onError(ErrorModelNew errorModel) {
                // The error model is forwarded unchanged, and the result listener is not called in
                // this case.
                errorListener.onError(errorModel);
            }
        });
    }

}
