/*
 * Declares Paymo payment calls: the commission for an invoice amount, widget markup for authorized
 * and unauthorized flows, the unauthorized widget URL by host type, terminal settings for regular
 * and repair terminals, and two Google Pay calls. Several methods share a listener type, so a
 * handler must not assume which call produced its result.
 */
package ru.velrefen.domain.interactor;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.PaymentGooglePay;
import ru.velrefen.domain.models.PaymentPromo;
import ru.velrefen.domain.models.PaymoSettingsData;
import ru.velrefen.domain.models.UnauthorizedPaymoWidgetUrl;
import ru.velrefen.modern.data.model.PaymentTerminalCommission;

public interface PaymoModelOperations extends MVC.ModelOperations {
    /**
     * summ is a float amount; the commission comes back as a boxed Float.
     */
    void getCommission(long invoiceId, float summ, CommissionListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    void getPaymoWidget(PaymoSettingsData paymoSettingsData, PaymoWidgetListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    void nonTokenizedGooglePayCallback(PaymoSettingsData paymoSettingsData, GooglePayListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    /**
     * Differs from getPaymoWidget by the extra config String; both deliver the widget as a String.
     */
    void getUnauthPaymoWidget(String config, PaymoSettingsData paymoSettingsData, PaymoWidgetListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    void getUnauthorizedPaymoWidgetUrl(String hostType, UnauthorizedPaymoKeysListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    void loadTerminalSettings(long termId, PaymoKeysListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    /**
     * Uses the same PaymoKeysListener as loadTerminalSettings, delivering a
     * PaymentTerminalCommission.
     */
    void loadRepairTerminalSettings(long termId, PaymoKeysListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    /**
     * Shares GooglePayListener with nonTokenizedGooglePayCallback.
     */
    void paymentGooglePay(PaymoSettingsData data, GooglePayListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    interface PaymentPromoListener {
        void onPaymentPromoLoaded(PaymentPromo promo);
    }

    interface UnauthorizedPaymoKeysListener {
        void onPaymoWidgetUrlLoaded(UnauthorizedPaymoWidgetUrl value);
    }

    interface PaymoKeysListener {
        void onPaymoKeysLoaded(PaymentTerminalCommission terminal);
    }

    interface CommissionListener {
        void onCommissionLoaded(Float commission);
    }

    interface PaymoWidgetListener {
        void onPaymoWidgetLoaded(String widget);
    }

    interface GooglePayListener {
        void onPaymentGooglePay(PaymentGooglePay data);
    }

}
