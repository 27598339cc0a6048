/*
 * Declares billing operations: a paged invoice list, the count of invoices waiting for payment,
 * one invoice by id, and rejecting an invoice. Results go to nested listeners and failures go to
 * the error listener.
 */
package ru.velrefen.domain.interactor;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.Invoice;

public interface InvoiceModelOperations extends MVC.ModelOperations {
    void getBillings(int page, int count, BillingsListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void getPaymentWaitingCount(InvoicesCountListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void getBillingInfo(long id, BillingListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    /**
     * The rejected invoice is passed back, so callers can replace their copy with the returned
     * state.
     */
    void reject(long id, RejectInvoiceListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    interface BillingsListener {
        void onBillingsLoaded(List<Invoice> invoices, boolean hasMore);
    }

    interface InvoicesCountListener {
        void onInvoicesCountLoaded(int count);
    }

    interface BillingListener {
        void onBillingLoaded(Invoice invoice);
    }

    interface RejectInvoiceListener {
        void onInvoiceRejected(Invoice invoice);
    }
}
