/*
 * Lists what the payment bottom view must do for its controller. This covers toggling the delay,
 * insurance, e-mail verification, offer link and cashback blocks, and showing sums, commission,
 * payment info and basis. It also covers opening URLs and driving the Google Pay flow through
 * show, hide, success, error and web-view calls.
 */
package ru.velrefen.app.screens.payment.bottom;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.PaymentInfo;
import ru.velrefen.domain.models.adapter_items.AutoPaymentInfo;

public interface PaymentBottomViewOperations extends MVC.ViewOperations {
    void showPaymentDelay(boolean visible);

    /**
     * This overload carries an error code; the no-argument errorGooglePay below takes none.
     */
    void errorGooglePay(Integer errorCode);

    void showPaymentInsurance(String text);

    void goneEmailNotVerified();

    void showGPay();

    void hideGPay();

    void errorGooglePay();

    void setEmail(String email);

    void openBonusesUrl(String url);

    void updatePayButton(boolean isVisible);

    void visibilityEmailNotVerified();

    void showPaymentInfo(PaymentInfo paymentInfo);

    void showSum(String sum);

    void hideOfferLink();

    void showOfferLink(String offerLink);

    void showCommission(CharSequence sum);

    void showPayScreen(PaymentInfo paymentInfo);

    void showPayScreen(PaymentInfo paymentInfo, ConfigurationItem configurationItem);

    void openCashbackMir(String paymentLink);

    void showCashbackMir();

    void showAutoPaymentInfo(AutoPaymentInfo item);

    void showConfigurationItemInfo(ConfigurationItem item);

    void showPaymentBasis(String reason);

    void successGooglePay();

    void showGooglePayWebView(String gateway, String label, String sum, String currencyCode);
}
