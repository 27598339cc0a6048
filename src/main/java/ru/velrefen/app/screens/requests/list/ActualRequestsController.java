/*
 * Loads pages of current (non-archived) requests for the list. Each page asks the request model
 * for 10 requests and appends them to cachedRequests, inherited from RequestsController. If a view
 * is still attached, it hides the loading indicators and passes a copy of the page to the
 * pagination loader.
 */
package ru.velrefen.app.screens.requests.list;

import java.util.ArrayList;
import java.util.List;

import ru.velrefen.app.screens._base.controller.PaginationController;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.RequestModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;
import ru.velrefen.domain.models.Request;

class ActualRequestsController<V extends RequestsListViewOperations> extends RequestsController<V> implements RequestsControllerOperations<V> {

    ActualRequestsController(ServiceModelOperations serviceModel,
                             RequestModelOperations requestModel,
                             LoginModelOperations loginModel) {
        super(serviceModel, requestModel, loginModel);
    }

    @Override
    public void loadPage(int pageNumber, PaginationController.ItemsLoader<Request> itemsLoader) {
        // Requests 10 items for the given page; hasMore from the model tells the loader whether to
        // ask for the next page.
        requestModel.getActualRequests(pageNumber, 10, (newRequests, hasMore) -> {
            // Unlike the archived controller, this relies on cachedRequests already existing when
            // the first page arrives.
            cachedRequests.addAll(newRequests);

            // A copy, so the list given to the loader is separate from the one the model returned.
            List<Request> requests = new ArrayList<>(newRequests);

            if (isViewAttached()) {
                getView().hideLoading();
                getView().hideRefreshing();
                itemsLoader.onItemsLoaded(requests, hasMore);
            }
        }, error -> {
            // handleError deals with the failure. Here only the refresh indicator is cleared, and
            // only while a view is attached.
            handleError(error);
            if (isViewAttached()) getView().hideRefreshing();
        });
    }
}
