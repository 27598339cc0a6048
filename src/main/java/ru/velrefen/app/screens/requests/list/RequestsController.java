/*
 * Shared controller logic for request lists, built on the paginated controller for Request items.
 * When a view is taken, it also fetches app properties to decide whether the fast-creation button
 * is shown. reloadPages shows the full-screen progress before it starts paging again. refresh
 * hides the swipe indicator and reloads only when no page load is running. getConfigurationItem
 * asks the service model for the configuration item linked to service id 6 and hands it to the
 * view as the FAB target. Both success callbacks check that a view is still attached, because
 * results can arrive after the view is gone.
 */
package ru.velrefen.app.screens.requests.list;

import java.util.ArrayList;
import java.util.List;

import ru.velrefen.app.screens._base.controller.PaginationController;
import ru.velrefen.data.models.PropertiesModel;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.RequestModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;
import ru.velrefen.domain.models.Request;

abstract class RequestsController<V extends RequestsListViewOperations> extends PaginationController<Request, V>
        implements RequestsControllerOperations<V> {

    protected RequestModelOperations requestModel;
    private final ServiceModelOperations serviceModel;
    List<Request> cachedRequests = new ArrayList<>();

    RequestsController(ServiceModelOperations serviceModel, RequestModelOperations requestModel, LoginModelOperations loginModel) {
        super(loginModel);
        this.serviceModel = serviceModel;
        this.requestModel = requestModel;
    }

    @Override
    public void onTakeView(V view, boolean restored) {
        super.onTakeView(view, restored);
        loadProperties();
    }

    private void loadProperties() {
        // A new PropertiesModel is made on each call, so nothing is kept between views.
        PropertiesModel model = new PropertiesModel();
        model.getProperties(properties -> {
                    if (isViewAttached()) {
                        getView().showFastCreationButton(properties.isFastTicketCreationUIEnable());
                    }
                },
                this::handleError
        );
    }

    @Override
    public void reloadPages() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        super.reloadPages();
    }

    @Override
    public void refresh() {
        if (isViewAttached()) {
            getView().hideRefreshing();
            // Skipping the reload while a page is loading stops a second paging run from starting
            // over the one in flight.
            if (!isPageLoading()) {
                reloadPages();
            }
        }
    }

    @Override
    public void getConfigurationItem() {
        // Like the properties callback, this one checks that a view is attached before
        // calling getView().
        serviceModel.getConnectedConfigurationItem(6L, item -> {
            // A null item leaves the FAB with whatever listener the view set up by default.
            if (item != null && isViewAttached()) {
                getView().setFabListener(item);
            }
        }, this::handleError);
    }
}
