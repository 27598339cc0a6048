/*
 * Declares payment history lookups: payments, receipts, operation history and statistics for a
 * configuration item, utility and ticket payments filtered by service types, and QR payments.
 * Paged calls take page and count, and their listeners get a flag telling whether more data
 * follows.
 */
package ru.velrefen.domain.interactor;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.Payment;
import ru.velrefen.domain.models.PaymentStatistics;
import ru.velrefen.domain.models.PersonalAccountReceipt;
import ru.velrefen.domain.models.QrPayment;
import ru.velrefen.domain.models.TurnoverStatement;

public interface PaymentModelOperations extends MVC.ModelOperations {
    void loadPayments(long configurationItemId, String dateFrom, int page, int count, PaymentsListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    /**
     * Shares PaymentsListener with loadPayments, so one handler can serve both result lists.
     */
    void loadUtilitiesAndTicketsPayments(long id, int page, int count, List<String> serviceTypes, PaymentsListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void loadReceipts(long configurationItemId, String dateFrom, int page, int count, ReceiptsListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    /**
     * Takes a count but no page number, unlike the other list loaders.
     */
    void loadOperationHistory(long configurationItemId, String dateFrom, int count, OperationHistoryListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void loadQrPayments(int page, int count, QrPaymentsListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void loadPaymentStatistics(long configurationItemId, PaymentStatisticsListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    interface PaymentsListener {
        void onPaymentsLoaded(List<Payment> payments, boolean hasMore);
    }

    interface ReceiptsListener {
        void onReceiptsLoaded(List<PersonalAccountReceipt> receipts, boolean hasMore);
    }

    interface OperationHistoryListener {
        void onOperationHistoryLoaded(List<TurnoverStatement> statements, boolean hasNext);
    }

    interface QrPaymentsListener {
        /**
         * Same name as PaymentsListener.onPaymentsLoaded, and both erase to (List, boolean), so
         * one class cannot implement both listeners; use separate objects.
         */
        void onPaymentsLoaded(List<QrPayment> payments, boolean hasNext);
    }

    interface PaymentStatisticsListener {
        void onPaymentStatisticsLoaded(PaymentStatistics statistics);
    }

}
