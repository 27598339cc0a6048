/*
 * Controller for the invoice payment screen. The constructor decides where the configuration item
 * id comes from: the caller's value, or an asynchronous billing ticket lookup when the invoice has
 * a ticket basis but no service basis. Attaching a view shows the cached invoice and logs a screen
 * event. A pay click builds invoice PaymentInfo with the invoice sum and opens the payment screen
 * only when the id is positive; otherwise it shows an error.
 */
package ru.velrefen.app.screens.invoice.payment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.data.models.InvoiceModelNew;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.models.Invoice;
import ru.velrefen.domain.models.PaymentInfo;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

public class InvoicePaymentController<V extends InvoicePaymentViewOperations> extends BaseController<V> implements InvoicePaymentControllerOperations<V> {

    private final Invoice mCachedInvoice;
    private long mConfigurationItemId;

    public InvoicePaymentController(Invoice invoice, long configurationItemId, LoginModelOperations loginModel) {
        super(loginModel);
        mCachedInvoice = invoice;
        // Only a ticket basis with no service basis triggers the lookup. In that case the caller's
        // id is ignored and the field stays 0 until the lookup succeeds.
        if (mCachedInvoice.getPaymentTicketBasis() == null) {
            mConfigurationItemId = configurationItemId;
        } else {
            if (mCachedInvoice.getPaymentServiceBasis() == null) {
                addToDisposablePaymentTicketBasis(mCachedInvoice);
            } else {
                mConfigurationItemId = configurationItemId;
            }
        }
    }

    /**
     * The request runs on the io scheduler and the result is handled on the main thread. The
     * subscription is added to the base controller's disposables, and errors go to handleError.
     */
    void addToDisposablePaymentTicketBasis(Invoice invoice) {
        addToDisposable(new InvoiceModelNew().getBillingTicket(Objects.requireNonNull(invoice.getPaymentTicketBasis()).getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(billingTicketResponseNewPageInfo -> {
                    if (billingTicketResponseNewPageInfo != null && billingTicketResponseNewPageInfo.getResults() != null) {
                        // Takes the item id from the first result's ticket basis. A null response
                        // or null results leaves the id unchanged.
                        mConfigurationItemId = Objects.requireNonNull(billingTicketResponseNewPageInfo.getResults().get(0).getPaymentTicketBasis()).getItem().getId();
                    }
                }, InvoicePaymentController.this::handleError));
    }

    @Override
    public void onTakeView(V view, boolean freshView) {
        super.onTakeView(view, freshView);
        getView().showInvoice(mCachedInvoice);
        AnalyticsHelper.sendScreenEvent("Платеж (основание, сумма, доп.услуги)");
    }


    @Override
    public void onPayClicked() {
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setServiceType(PaymentInfo.Type.INVOICE);
        paymentInfo.setBalance(mCachedInvoice.getSum());

        // An id of 0 means it was not passed in and not yet resolved (the lookup is pending or
        // failed), so payment is refused.
        if (mConfigurationItemId > 0) {
            if (isViewAttached()) {
                getView().showPayScreen(paymentInfo, mCachedInvoice, mConfigurationItemId);
            }
        } else {
            // Shows the internal server error message with the repeat payment text and 0 as the
            // third argument.
            getView().showIconMessage(VelrefenSdkConfigManager.INSTANCE.getApplicationContext().getString(R.string.error_message_internal_server_error),
                    VelrefenSdkConfigManager.INSTANCE.getApplicationContext().getString(R.string.repeat_payment),
                    0);
        }
    }
}
