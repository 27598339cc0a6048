/*
 * Loads a request with its photos and invoices and drives an invoice list view through a fixed
 * chain of callbacks. When a view is taken, user info is fetched to learn the debtor flag. Then
 * the configuration items, the request, its photos and its invoices follow, each step started from
 * the success callback of the one before. The loaded request is kept in cachedRequest, so a later
 * view attach only shows it again instead of fetching it. Failures in the user or configuration
 * step still go on to the request load, while a failure in photos or invoices stops the chain and
 * shows the error message on the view.
 */
package ru.velrefen.app.screens.invoice.request;

import java.util.ArrayList;
import java.util.List;

import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.RequestModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.Invoice;
import ru.velrefen.domain.models.Request;

public class RequestInvoicesController<V extends RequestInvoicesViewOperations>
        extends BaseController<V>
        implements RequestInvoicesControllerOperations<V> {
    private final RequestModelOperations requestModel;
    private final UserModelOperations userModel;
    private final ConfigurationItemInfoModelOperations configurationItemInfoModel;
    /**
     * Id given through setRequestId; it stays null if never set and is passed unchanged to the
     * request and photo fetches.
     */
    private Long cachedRequestId;
    /**
     * Set by the first successful request fetch, then filled with photos and invoices in place;
     * once it is non-null, loadRequestInfo reuses it instead of fetching.
     */
    private Request cachedRequest;
    /**
     * Only stored and returned through setNewPhotoPath and getNewPhotoPath for the view.
     */
    private String newPhotoPath;

    public RequestInvoicesController(
            RequestModelOperations requestModel,
            UserModelOperations userModel,
            ConfigurationItemInfoModelOperations configurationItemInfoModel,
            LoginModelOperations loginModel) {
        super(loginModel);
        this.requestModel = requestModel;
        this.userModel = userModel;
        this.configurationItemInfoModel = configurationItemInfoModel;
    }

    @Override
    public void onTakeView(V view, boolean restoredFromCache) {
        super.onTakeView(view, restoredFromCache);
        loadUserInfo();
    }

    private void loadUserInfo() {
        userModel.getUserInfo(userInfo -> {
            // Missing debtor info counts as not a debtor.
            boolean isDebtor = userInfo.getDebtorInfo() != null ? userInfo.getDebtorInfo().isDebtor() : false;
            loadBaseConfigurationItem(isDebtor);
        }, error -> {
            handleError(error);
            // User info failure skips the configuration step, so showBaseConfigurationItem is
            // never called and showRequest makes the adapter without a configuration item.
            loadRequestInfo();
        });
    }

    private void loadBaseConfigurationItem(boolean isDebtor) {
        configurationItemInfoModel.loadConfigurationItems(items -> {
            if (isViewAttached()) {
                // The adapter is created here; without this call showRequest makes one itself.
                getView().showBaseConfigurationItem(items.getBasicConfigurationItem(), isDebtor);
            }
            loadRequestInfo();
        }, error -> {
            handleError(error);
            loadRequestInfo();
        });
    }

    private void loadRequestInfo() {
        // A cached request comes from an earlier attach and is shown again without any network
        // call, with the spinner hidden first.
        if (cachedRequest != null) {
            getView().hideLoading();
            showRequest();
        } else {
            getRequestInfo(false);
        }
    }

    @Override
    public void getRequestInfo(boolean showProgress) {
        // The load chain passes false here, so a spinner appears only when a caller asks for one.
        if (showProgress) {
            getView().showLoading();
        }

        requestModel.getRequestInfo(cachedRequestId, request -> {
            // The request is complete only once loadPhotos and then loadInvoices succeed; until
            // then it has no fresh files or invoices.
            cachedRequest = request;
            loadPhotos();
        }, error -> {
            if (isViewAttached()) {
                getView().hideLoading();
            }
            handleError(error);
        });
    }

    @Override
    public void reloadInvoices() {
        // Refreshes only the invoice list of the cached request, leaving its files and other
        // fields as they were, so it needs a request loaded before.
        requestModel.getRequestInvoices(cachedRequest.getId(), (invoices, request) -> {
            // The received invoices are copied into a new ArrayList before they are stored on the
            // request.
            ArrayList<Invoice> modelInvoices = new ArrayList<>();
            modelInvoices.addAll(invoices);
            cachedRequest.setInvoices(modelInvoices);
            if (isViewAttached()) {
                getView().hideLoading();
                showRequest();
            }
        }, error -> handleError(error, true, null));
    }

    @Override
    public void setRequestId(long requestId) {
        cachedRequestId = requestId;
    }

    @Override
    public void setNewPhotoPath(String path) {
        newPhotoPath = path;
    }

    @Override
    public String getNewPhotoPath() {
        return newPhotoPath;
    }

    private void loadPhotos() {
        requestModel.getPhotos(cachedRequestId, photos -> {
                    List modelPhotos = new ArrayList<>();
                    modelPhotos.addAll(photos);
                    cachedRequest.setFiles(modelPhotos);
                    loadInvoices();
                }, error -> {
                    // A photo failure ends the chain: invoices are not loaded, the spinner is
                    // hidden and the message is shown.
                    handleError(error, true, null);
                    showCachedRequestLoadingError(error.getMessage());
                }
        );
    }

    private void loadInvoices() {
        requestModel.getRequestInvoices(cachedRequest.getId(), (invoices, request) -> {
            ArrayList<Invoice> modelInvoices = new ArrayList<>();
            modelInvoices.addAll(invoices);
            cachedRequest.setInvoices(modelInvoices);
            if (isViewAttached()) {
                getView().hideLoading();
                showRequest();
            }
        }, error -> {
            handleError(error, true, null);
            // Same ending as a photo failure, so the view never stays on the spinner after a
            // failed load.
            showCachedRequestLoadingError(error.getMessage());
        });
    }

    private void showCachedRequestLoadingError(String errorMessage) {
        if (isViewAttached()) {
            getView().hideLoading();
            getView().showIconMessage(errorMessage);
        }
    }

    private void showRequest() {
        // A null or empty invoice list shows the empty state, so a request with zero invoices
        // never reaches the adapter.
        if (cachedRequest.getInvoices() == null || cachedRequest.getInvoices().isEmpty()) {
            getView().showEmpty();
        } else {
            getView().showRequest(cachedRequest);
        }
    }
}
