package ru.velrefen.app.screens.login.login;

import ru.velrefen.app.screens._base.controller.MVC;

/**
 * User actions handled by the login controller: the phone as typed, sending it, and the button
 * shown when no user was found for the phone.
 */
public interface LoginControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {

    void setPhone(String phone);

    /**
     * Sends the phone most recently given to setPhone.
     */
    void sendPhone();

    void userNotFoundButtonClicked();
}
