/*
 * Declares the calls the vehicle entry screen makes on its controller: number and
 * international-flag changes, and reading or replacing the vehicle being entered.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_transport;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.modern.data.model.Transport;

interface NewKppTransportControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {

    void onTransportNumberChanged(String s);

    void onInternationalTypeChanged(boolean selected);

    Transport getTransport();

    void setTransport(Transport transport);
}
