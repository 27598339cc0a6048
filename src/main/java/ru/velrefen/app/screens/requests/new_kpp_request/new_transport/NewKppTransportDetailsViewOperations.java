/*
 * Callbacks the controller makes on the details screen to toggle the continue button and the
 * banned alert and to fill the form.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_transport;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.modern.data.model.Transport;

interface NewKppTransportDetailsViewOperations extends MVC.ViewOperations {
    void updateContinueButton(boolean enableButton);

    void showBannedError(boolean showError);

    void showNewTransportInfo(Transport transport);
}
