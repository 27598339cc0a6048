/*
 * Callbacks the confirm-code controller uses to update its screen: finish with success, offer to
 * resend to a phone, show a password, switch the code-type text, or flag a wrong code.
 */
package ru.velrefen.app.screens.login.confirm_code;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.data.model.registration.CodeConfirmationType;

public interface ConfirmCodeViewOperations extends MVC.ViewOperations {
    void closeWithSuccess();

    void showResentCodeQuestion(String phone);

    void showPassword(String password);

    void changeConfirmTypeText(CodeConfirmationType codeType);

    void showCodeIncorrect();
}
