/*
 * Contract between the main screen and its controller: push address registration, user info, badge
 * refreshes and the isMoe flag.
 */
package ru.velrefen.app.screens.main;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.user.UserInfo;

interface MainControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {

    void sendDeviceAddress(String deviceAddress);

    UserInfo getUserInfo();

    void refreshBadges();

    void refreshRequestsBadge();

    boolean isMoe();
}
