/*
 * Keeps the vehicle being entered and decides whether it may proceed. Each number change, display
 * or view attach recomputes the rule and pushes the result to the attached view's continue button.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_transport;

import android.text.TextUtils;

import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.modern.data.model.Transport;

public class NewKppTransportController<V extends NewKppTransportViewOperations> extends BaseController<V>
    implements NewKppTransportControllerOperations<V> {

    /**
     * Starts as an empty vehicle; only setTransport replaces it, so getTransport returns null only
     * after setTransport(null).
     */
    private Transport newTransport = new Transport();

    public NewKppTransportController(LoginModelOperations loginModel) {
        super(loginModel);
    }

    @Override
    public void onTakeView(V view, boolean restored) {
        super.onTakeView(view, restored);
        showNewTransportInfo();
    }

    @Override
    public void onTransportNumberChanged(String number) {
        newTransport.setNumber(number);
        updateContinueButton();
    }

    @Override
    public void onInternationalTypeChanged(boolean internationalTransport) {
        // Only stores the flag; the button is recomputed on the next number change or display.
        newTransport.setInternational(internationalTransport);
    }

    private void updateContinueButton() {
        // Needs a non-empty number longer than 3 characters when international, or at least 8
        // otherwise. A 4-character international number or an 8-character masked one enables the
        // button; 3 or 7 characters do not.
        boolean enabled = !TextUtils.isEmpty(newTransport.getNumber())
            && (newTransport.isInternational() && newTransport.getNumber().length() > 3
            || !newTransport.isInternational() && newTransport.getNumber().length() >= 8);
        if (isViewAttached()) getView().updateContinueButton(enabled);
    }

    @Override
    public Transport getTransport() {
        return newTransport;
    }

    @Override
    public void setTransport(Transport newTransport) {
        this.newTransport = newTransport;
        showNewTransportInfo();
    }

    private void showNewTransportInfo() {
        if (isViewAttached() && newTransport != null) getView().showNewTransportInfo(newTransport);
        updateContinueButton();
    }
}
