/*
 * Loads QR payments for the QR button screen through its own PaymentModel, both right after a view
 * is taken and on every refreshData call. Success goes to onPaymentsLoaded and failure to the
 * inherited handleError. A non-empty result becomes one flat adapter list, which is passed to the
 * view only while it is attached.
 */
package ru.velrefen.app.screens.qr.button;

import java.util.ArrayList;
import java.util.List;

import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.data.models.PaymentModel;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.PaymentModelOperations;
import ru.velrefen.domain.models.QrPayment;
import ru.velrefen.domain.models.adapter_items.PaymentLoadMore;
import ru.velrefen.domain.models.adapter_items.QrHeader;

class QrButtonController<V extends QrButtonViewOperations> extends BaseController<V> implements QrButtonControllerOperations<V> {


    private PaymentModelOperations paymentModel;

    QrButtonController(LoginModelOperations loginModel) {
        super(loginModel);
        // The payment model is built here directly, not injected like the login model.
        paymentModel = new PaymentModel();
    }

    @Override
    public void onTakeView(V view, boolean isRestoredState) {
        super.onTakeView(view, isRestoredState);
        refreshData();
    }

    @Override
    public void refreshData() {
        paymentModel.loadQrPayments(0, 3, this::onPaymentsLoaded, this::handleError);
    }

    protected void onPaymentsLoaded(List<QrPayment> payments, boolean canLoadMore) {
        // An empty result makes no call on the view, so whatever it was already showing stays.
        if (payments.isEmpty()) {
            // do nothing
        } else {
            List<Object> adapterItems = new ArrayList<>();
            adapterItems.add(new QrHeader());
            // Example: two payments with canLoadMore true give [QrHeader, p1, p2,
            // PaymentLoadMore], four items.
            adapterItems.addAll(payments);
            if (canLoadMore) adapterItems.add(new PaymentLoadMore());
            // The load may finish after onLossView, so the view is checked before use.
            if (isViewAttached()) getView().showPayments(adapterItems);
        }
    }

}
