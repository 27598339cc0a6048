/*
 * Holds the transport being edited on the details screen and keeps the view in step with it.
 * setTransportInfo replaces that transport; when it has no id, the controller looks it up by
 * number through the request model before showing it, and with an id it is shown at once. Field
 * edits from the view land in the same object, and getTransport hands that object back.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_transport;

import android.text.TextUtils;

import java.util.Objects;

import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.domain.interactor.KppRequestModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.modern.data.model.KppRequestModel;
import ru.velrefen.modern.data.model.Transport;

public class NewKppTransportDetailsController<V extends NewKppTransportDetailsViewOperations> extends BaseController<V> implements NewKppTransportDetailsControllerOperations<V> {

    private KppRequestModelOperations kppRequestModel;

    /**
     * Replaced by setTransportInfo, which may set it to null; the change handlers then start a
     * new one.
     */
    private Transport newTransport = new Transport();

    public NewKppTransportDetailsController(KppRequestModel kppRequestModel, LoginModelOperations loginModel) {
        super(loginModel);
        this.kppRequestModel = kppRequestModel;
    }

    @Override
    public void onTakeView(V view, boolean viewRecreated) {
        super.onTakeView(view, viewRecreated);
    }

    @Override
    public void onFirmChanged(String firmName) {
        editableTransport().setFirm(firmName);
        updateContinueButton();
    }

    @Override
    public void onColorChanged(String color) {
        editableTransport().setColor(color);
    }

    @Override
    public void onDriverChanged(String newName) {
        editableTransport().setDriverName(newName);
    }

    @Override
    public void onEmailChanged(String email) {
        editableTransport().setEmail(email);
    }

    /**
     * Creates a transport on demand so edits after setTransportInfo(null) still have a target;
     * updateContinueButton relies on this having run first.
     */
    private Transport editableTransport() {
        if (newTransport == null) {
            newTransport = new Transport();
        }
        return newTransport;
    }

    private void updateContinueButton() {
        // Enabled by a non-empty firm only, so "" disables the button and "A" enables it.
        boolean firmComplete = !TextUtils.isEmpty(newTransport.getFirm());
        if (isViewAttached()) {
            getView().updateContinueButton(firmComplete);
        }
    }

    @Override
    public Transport getTransport() {
        return newTransport;
    }

    @Override
    public void setTransportInfo(Transport transport) {
        this.newTransport = transport;

        loadTransportInfo();
    }

    private void loadTransportInfo() {
        if (newTransport != null) {
            if (newTransport.getId() == null) {
                // On success the result is merged into the current object through lightCopy
                // instead of replacing it.
                kppRequestModel.getTransportInfo(newTransport.getNumber(), transport -> {
                    newTransport.lightCopy(transport);

                    showTransportInfo();
                }, errorModel -> {
                    // A 404 error code still shows the form with the current transport; any other
                    // error leaves the view untouched.
                    if (Objects.equals(errorModel.getErrorCode(), String.valueOf(404))) {
                        showTransportInfo();
                    }
                });
            } else {
                showTransportInfo();
            }
        }
    }

    private void showTransportInfo() {
        if (isViewAttached() && newTransport != null) {
            // Here the button state follows the number, not the firm as in updateContinueButton.
            getView().updateContinueButton(!TextUtils.isEmpty(newTransport.getNumber()));
            getView().showNewTransportInfo(newTransport);
        }
    }
}
