/*
 * Contract the activity uses to drive its controller: the change callbacks update the edited
 * transport, setTransportInfo seeds it, and getTransport returns it.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_transport;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.modern.data.model.Transport;

interface NewKppTransportDetailsControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
    Transport getTransport();

    void onFirmChanged(String firmName);

    void onColorChanged(String color);

    void onDriverChanged(String newName);

    void onEmailChanged(String email);

    void setTransportInfo(Transport transport);
}
