/*
 * Declares notification and debt lookups: request notifications, debt counters as Debts, client
 * debts as ClientDebtCounters, and resetting one request notification by id and event type.
 * Results go to nested listeners, failures to the error listener.
 */
package ru.velrefen.domain.interactor;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.Debts;
import ru.velrefen.domain.models.RequestsNotification;
import ru.velrefen.modern.data.model.ClientDebtCounters;

public interface NotificationsModelOperations extends MVC.ModelOperations {
    void getRequestsNotifications(RequestsNotificationListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    void getDebtsCounters(DebtsCountersListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    void getClientDebts(ClientDebtsListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    /**
     * Reuses RequestsNotificationListener, so after a reset the caller receives a notification
     * list rather than a bare acknowledgement.
     */
    void resetRequestNotification(long requestId, String eventType, RequestsNotificationListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    interface RequestsNotificationListener {
        void onRequestsNotificationLoaded(List<RequestsNotification> notifications);
    }

    interface DebtsCountersListener {
        void onDebtsCountersLoaded(Debts debts);
    }

    interface ClientDebtsListener {
        void onClientDebtsLoaded(ClientDebtCounters debts);
    }
}
