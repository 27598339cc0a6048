/*
 * Loads pages of archived requests for the list. Each page asks the request model for 10 requests
 * and appends them to cachedRequests, which is created first if it is still null. If a view is
 * still attached, it hides the loading indicators and passes the returned page straight to the
 * pagination loader.
 */
package ru.velrefen.app.screens.requests.list;

import java.util.ArrayList;

import ru.velrefen.app.screens._base.controller.PaginationController;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.RequestModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;
import ru.velrefen.domain.models.Request;

@SuppressWarnings("unchecked")
class ArchivedRequestsController<V extends RequestsListViewOperations> extends RequestsController<V> {

    ArchivedRequestsController(ServiceModelOperations serviceModel,
                               RequestModelOperations requestModel,
                               LoginModelOperations loginModel) {
        super(serviceModel, requestModel, loginModel);
    }

    @Override
    public void loadPage(int pageNumber, PaginationController.ItemsLoader<Request> itemsLoader) {
        // Requests 10 items for the given page; hasMore decides whether the loader asks for more.
        requestModel.getArchivedRequests(pageNumber, 10, (newRequests, hasMore) -> {
            // Creates the cache on the first page if none exists yet, so addAll below always has a
            // list.
            if (cachedRequests == null) cachedRequests = new ArrayList<>();
            cachedRequests.addAll(newRequests);

            if (isViewAttached()) {
                getView().hideLoading();
                getView().hideRefreshing();
                // Passes the model's own list without copying it.
                itemsLoader.onItemsLoaded(newRequests, hasMore);
            }
        }, error -> {
            // handleError deals with the failure. Only the refresh indicator is cleared, and only
            // while a view is attached.
            handleError(error);
            if (isViewAttached()) {
                getView().hideRefreshing();
            }
        });
    }
}
