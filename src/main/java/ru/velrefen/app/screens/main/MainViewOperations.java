/*
 * Callbacks that hand the controller's badge data to the main view: meter and bill counts, and
 * request notifications.
 */
package ru.velrefen.app.screens.main;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.RequestsNotification;

interface MainViewOperations extends MVC.ViewOperations {

    void onDebtsNotificationsLoaded(Long metersCount, Long billsCount);

    void onRequestsNotificationsLoaded(List<RequestsNotification> requestsNotifications);
}
