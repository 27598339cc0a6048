/*
 * Controller for the QR registration screen whose only behavior is sending a "registration screen
 * opened" analytics event on every onTakeView call, whether or not the view is being restored.
 */
package ru.velrefen.app.screens.autoverification.qr;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.helpers.analytics.AnalyticsHelper;

class QrRegistrationController <V extends QrRegistrationViewOperations> extends BaseController<V> implements QrRegistrationControllerOperations<V> {

    QrRegistrationController(LoginModelOperations loginModel) {
        super(loginModel);
    }

    @Override
    public void onTakeView(V view, boolean restoringView) {
        super.onTakeView(view, restoringView);
        AnalyticsHelper.INSTANCE.sendEvent("Регистрация", "registration: Открыт экран регистрации");
    }
}
