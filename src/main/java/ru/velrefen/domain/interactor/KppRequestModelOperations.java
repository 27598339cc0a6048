/*
 * Declares Kpp request operations: looking up one Transport by code, listing the transports of an
 * owner, and creating a request from NewKppRequestModel, which comes back as a Request.
 */
package ru.velrefen.domain.interactor;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.Request;
import ru.velrefen.modern.data.model.NewKppRequestModel;
import ru.velrefen.modern.data.model.Transport;

public interface KppRequestModelOperations extends MVC.ModelOperations {

    void getTransportInfo(String code, TransportInfoListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void getTransports(String ownerId, TransportsListListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void createRequest(NewKppRequestModel newKppRequestModel, CreateRequestListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);


    interface TransportInfoListener {
        void onLoaded(Transport transport);
    }

    interface TransportsListListener {
        /**
         * Shares the name onLoaded with TransportInfoListener but takes a List, so one class can
         * implement both as two overloads.
         */
        void onLoaded(List<Transport> transports);
    }

    interface CreateRequestListener {
        void onCreated(Request request);
    }

}
