/*
 * Runs searches through the model the subclass supplies and shows only the newest request's
 * results on the attached view. Each search records its start time, and the callback compares its
 * own captured time with the latest one to tell a newer response from an older one. Every result
 * list is kept in cachedResults, so a view that attaches later shows it at once instead of a
 * loading state. Errors go to the shared handleError.
 */
package ru.velrefen.app.screens._base.controller;

import java.util.Date;
import java.util.List;

import ru.velrefen.app.screens.search.GlobalSearchControllerOperations;
import ru.velrefen.app.screens.search.GlobalSearchViewOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.SearchModelOperations;
import ru.velrefen.domain.models.SearchResult;

public abstract class GlobalSearchController<V extends GlobalSearchViewOperations> extends BaseController<V>
        implements GlobalSearchControllerOperations<V> {
    private long lastRequestStartTime;
    private List<SearchResult> cachedResults;
    private SearchModelOperations searchModel = getSearchModel();

    abstract protected SearchModelOperations getSearchModel();

    public GlobalSearchController(LoginModelOperations loginModel) {
        super(loginModel);
    }

    @Override
    public void onTakeView(V view, boolean isRestoring) {
        super.onTakeView(view, isRestoring);
        // A null cache means no search has answered yet, so the new view shows loading until one
        // does.
        if (cachedResults == null) {
            getView().showLoading();
        } else {
            getView().hideLoading();
            getView().showResults(cachedResults);
        }
    }

    @Override
    public void search(String query) {
        getView().showLoading();
        // Millisecond start time, captured by the callback below and compared with the latest
        // request's time when the response arrives.
        final long t = new Date().getTime();
        lastRequestStartTime = t;
        searchModel.search(query, searchResults -> {
            // Stored before the check so a response is not lost while the view is detached;
            // onTakeView shows it on reattach.
            cachedResults = searchResults;
            // Example: request A starts at 100 and B at 105; when A answers, lastRequestStartTime
            // is 105, so A's list is cached but not shown.
            if (!isViewAttached() || t != lastRequestStartTime) { // пришел старый ответ, ждем новый
                return;
            }
            getView().hideLoading();
            getView().showResults(searchResults);
        }, error -> {
            handleError(error, true, null);
        });
    }
}
