/*
 * Declares an asynchronous search contract: a query string goes in, and the matching SearchResult
 * list comes back through SearchResultListener, or a failure goes to the error listener.
 */
package ru.velrefen.domain.interactor;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.SearchResult;

public interface SearchModelOperations {
    interface SearchResultListener {
        void OnSearchResult(List<SearchResult> searchResults);
    }

    void search(String query,
                               SearchResultListener searchResultListener,
                               MVC.ModelOperationsNew.OnErrorListener onErrorListener);
}
