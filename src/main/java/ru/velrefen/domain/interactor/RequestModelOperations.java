/*
 * Declares service request operations: paged actual, archived and unrated lists, details by id,
 * normal and fast creation, fast payment for one request or a list of services, a request's
 * invoices, rating, turning off the unrated-request prompt, and photos. Every method returns void
 * and reports through a nested listener or the error listener.
 */
package ru.velrefen.domain.interactor;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.domain.models.DateRequest;
import ru.velrefen.domain.models.FastTicketResponse;
import ru.velrefen.domain.models.Invoice;
import ru.velrefen.domain.models.RateInfo;
import ru.velrefen.domain.models.Request;
import ru.velrefen.domain.models.RequestIdFastOrder;

public interface RequestModelOperations extends MVC.ModelOperations {
    void getActualRequests(int page, int count, ActualRequestsListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void getArchivedRequests(int page, int count, ArchivedRequestsListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void getRequestInfo(long id, RequestInfoListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void createRequest(Request request, CreateRequestListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    /**
     * The list parameter is named requestId but holds RequestIdFastOrder entries; the result is a
     * FastTicketResponse.
     */
    void fastCreateRequest(long configurationItemId, List<RequestIdFastOrder> requestId, FastCreateRequestListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    /**
     * Pays one request with an int payType and a DateRequest; one Invoice comes back.
     */
    void fastPayRequest(long requestId, int payType, DateRequest order, FastPayRequestListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    /**
     * The list-based counterpart, answering with a List of invoices through
     * FastPayRequestsListener.
     */
    void fastPayHcuServices(List<RequestIdFastOrder> socialServices, FastPayRequestsListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void getRequestInvoices(long requestId, RequestInvoicesListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void getUnratedRequests(int page, int count, UnratedRequestsListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void setRequestRating(long id, RateInfo rate, SetRequestRatingListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    /**
     * Takes no request id, and its callback carries no data.
     */
    void disableUnratedRequestNotification(SetNeverAskRatedRequestListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void getPhotos(long requestId, GetPhotosListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    interface GetPhotosListener {
        void onLoad(List<AttachedFile> photos);
    }

    interface SetNeverAskRatedRequestListener {
        void unratedRequestNotificationDisabled();
    }

    interface SetRequestRatingListener {
        void onRatingSet(Request request);
    }

    interface UnratedRequestsListener {
        void onUnratedRequestLoaded(List<Request> requests, boolean hasMore);
    }

    interface RequestInvoicesListener {
        void onInvoicesLoaded(List<Invoice> invoices, boolean hasMore);
    }

    interface FastPayRequestsListener {
        /**
         * Four listeners here declare onCreated with parameter types List, Invoice,
         * FastTicketResponse and Request; the erasures differ, so one class may implement all of
         * them as overloads.
         */
        void onCreated(List<Invoice> invoice);
    }

    interface FastPayRequestListener {
        void onCreated(Invoice invoice);
    }

    interface FastCreateRequestListener {
        void onCreated(FastTicketResponse response);
    }

    interface CreateRequestListener {
        void onCreated(Request request);
    }

    interface ActualRequestsListener {
        /**
         * The actual, archived and unrated lists use differently named methods, so a single class
         * can handle all three.
         */
        void onActualRequestLoaded(List<Request> actualRequests, boolean hasMore);
    }

    interface ArchivedRequestsListener {
        void onArchivedRequestsLoaded(List<Request> archivedRequests, boolean hasMore);
    }

    interface RequestInfoListener {
        void onRequestInfoLoaded(Request request);
    }
}
