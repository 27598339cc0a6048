/*
 * Actions the confirm-code screen asks its controller for: resend the code, authenticate, reset
 * the password, or store a password.
 */
package ru.velrefen.app.screens.login.confirm_code;

import ru.velrefen.app.screens._base.controller.MVC;

public interface ConfirmCodeControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {

    void getConfirmationCodeAgain();

    void auth();

    void resetPassword();

    void setPassword(String password);
}
