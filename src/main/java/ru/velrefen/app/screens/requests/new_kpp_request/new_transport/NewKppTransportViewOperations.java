/*
 * View contract through which a controller enables the continue button, displays a list of cached
 * transports and displays one transport's details.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_transport;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.CachedTransport;
import ru.velrefen.modern.data.model.Transport;

interface NewKppTransportViewOperations extends MVC.ViewOperations {
    void updateContinueButton(boolean enableButton);

    void showCachedTransports(List<CachedTransport> transports);

    void showNewTransportInfo(Transport transport);
}
