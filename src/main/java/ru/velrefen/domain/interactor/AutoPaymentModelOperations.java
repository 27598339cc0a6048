/*
 * Declares starting and stopping an auto payment and setting its email, each reporting the
 * resulting AutoPayment to a dedicated success listener or to an error listener.
 */
package ru.velrefen.domain.interactor;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.AutoPayment;
import ru.velrefen.domain.models.AutoPaymentStartStopRequest;

public interface AutoPaymentModelOperations extends MVC.ModelOperations {
    void start(AutoPaymentStartStopRequest data, OnAutoPaymentStartSuccess onAutoPaymentStartSuccess, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    void stop(AutoPaymentStartStopRequest data, OnAutoPaymentStopSuccess onAutoPaymentStopSuccess, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    /**
     * The id is a boxed Integer, so the signature accepts null.
     */
    void setEmailAutoPayment(Integer autopaymentId, String email, OnSetEmailAutoPaymentSuccess onSetEmailAutoPaymentSuccess, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    interface OnAutoPaymentStartSuccess {
        void onStartSuccess(AutoPayment autoPayment);
    }

    interface OnAutoPaymentStopSuccess {
        /**
         * Its method is named onStartSuccess with the same signature as in
         * OnAutoPaymentStartSuccess, so a class implementing both listeners has one shared body
         * for start and stop.
         */
        void onStartSuccess(AutoPayment autoPayment);
    }

    interface OnSetEmailAutoPaymentSuccess {
        void onSetEmailSuccess(AutoPayment autoPayment);
    }
}
