package ru.velrefen.app.screens.bills.finance_summary.email_agreement;

import ru.velrefen.app.screens._base.controller.MVC;

/**
 * Controller contract for the e-mail agreement screen.
 */
interface EmailAgreementControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
    /**
     * Invoked by the view for the agree action on this screen.
     */
    void agreePressed();
}
