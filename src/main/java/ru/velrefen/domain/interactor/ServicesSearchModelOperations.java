/*
 * Declares an asynchronous service search within one category: matching Service objects come back
 * through SearchResultListener, or a failure goes to the error listener.
 */
package ru.velrefen.domain.interactor;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.Service;

public interface ServicesSearchModelOperations {
    interface SearchResultListener {
        void onSearchResult(List<Service> servicesSearchResults);
    }

    void search(long categoryId,
                String query,
                SearchResultListener searchResultListener,
                MVC.ModelOperationsNew.OnErrorListener onErrorListener);
}
