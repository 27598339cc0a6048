package ru.velrefen.app.googlepayutils.util;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.velrefen.app.googlepayutils.Constants;

public class PaymentsUtil {
  /**
   * Divisor for centsToString: 12300 cents / 100 = 123.00.
   */
  public static final BigDecimal CENTS_IN_A_UNIT = new BigDecimal(100d);

  /**
   * Create a {@link PaymentsClient} instance
   *
   * @param activity section activity
   * @return an instance of {@link PaymentsClient}
   */
  public static PaymentsClient createPaymentsClient(Activity activity) {
    Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
        .setEnvironment(Constants.PAYMENTS_ENVIRONMENT)
        .build();

    return Wallet.getPaymentsClient(activity, walletOptions);
  }

  /**
   * Gateway {@code tokenizationSpecification} property
   *
   * @return {@code tokenizationSpecification} JSON object
   */
  private static JSONObject getGatewayTokenizationSpecification() throws JSONException {
    // Double-brace initialisation builds anonymous JSONObject subclasses; a JSONException from put
    // inside the initialiser propagates out of this method.
    return new JSONObject() {{
      put("type", "PAYMENT_GATEWAY");
      put("parameters", new JSONObject() {{
        put("gateway", "rbs");
        put("gatewayMerchantId", "YOUR_GATEWAY_MERCHANT_ID");
      }});
    }};
  }

  /**
   * Card networks supported by your app and your gateway.
   *
   * @return {@code SUPPORTED_NETWORKS} as a JSON array
   */
  private static JSONArray getAllowedCardNetworks() {
    return new JSONArray(Constants.SUPPORTED_NETWORKS);
  }

  /**
   * Card authentication methods supported by your app and your gateway.
   *
   * @return {@code SUPPORTED_METHODS} as a JSON array
   */
  private static JSONArray getAllowedCardAuthMethods() {
    return new JSONArray(Constants.SUPPORTED_METHODS);
  }

  /**
   * Describe your app's support for the CARD payment method.
   *
   * @return a {@code cardPaymentMethod} without tokenization specification
   */
  private static JSONObject getBaseCardPaymentMethod() throws JSONException {
    final JSONObject cardPaymentMethod = new JSONObject();
    cardPaymentMethod.put("type", "CARD");

    final JSONObject parameters = new JSONObject();
    parameters.put("allowedAuthMethods", getAllowedCardAuthMethods());
    parameters.put("allowedCardNetworks", getAllowedCardNetworks());
    // billingAddressParameters below only takes effect if this flag is switched to true.
    parameters.put("billingAddressRequired", false);

    final JSONObject billingAddressParameters = new JSONObject();
    billingAddressParameters.put("format", "FULL");
    parameters.put("billingAddressParameters", billingAddressParameters);

    cardPaymentMethod.put("parameters", parameters);

    return cardPaymentMethod;
  }

  /**
   * Full card method with tokenizationSpecification, used for the payment data request; the
   * ready-to-pay check uses the base method without it.
   */
  private static JSONObject getCardPaymentMethod() throws JSONException {
    final JSONObject cardPaymentMethod = getBaseCardPaymentMethod();
    cardPaymentMethod.put("tokenizationSpecification", getGatewayTokenizationSpecification());

    return cardPaymentMethod;
  }

  /**
   * {@code isReadyToPayRequest} JSON object.
   *
   * @return an {@code isReadyToPayRequest}, or null if it could not be built
   */
  public static JSONObject getIsReadyToPayRequest() {
    try {
      JSONObject isReadyToPayRequest = getBaseRequest();
      isReadyToPayRequest.put(
          "allowedPaymentMethods",
          new JSONArray().put(getBaseCardPaymentMethod()));

      return isReadyToPayRequest;

    } catch (JSONException e) {
      return null;
    }
  }

  /**
   * Create a PaymentDataRequest JSON object, which is used to create the paymentData
   * task.
   *
   * @param priceCents price of showed item (e.g. to have $123 pass in 12300)
   * @return the PaymentDataRequest JSON object, or null if it could not be built
   */
  public static JSONObject getPaymentDataRequest(long priceCents) {
    // Converted before the try block; centsToString throws no JSONException.
    final String price = PaymentsUtil.centsToString(priceCents);

    JSONObject paymentDataRequest;
    try {
      paymentDataRequest = getBaseRequest();
      paymentDataRequest.put(
          "allowedPaymentMethods", new JSONArray().put(getCardPaymentMethod()));
      paymentDataRequest.put("transactionInfo", getTransactionInfo(price));
      paymentDataRequest.put("merchantInfo", getMerchantInfo());

      /* An optional shipping address requirement is a top-level property of the PaymentDataRequest
       * JSON object. */
      paymentDataRequest.put("shippingAddressRequired", false);

      // These parameters only apply when shippingAddressRequired is true.
      JSONObject shippingAddressParameters = new JSONObject();
      shippingAddressParameters.put("phoneNumberRequired", false);
      shippingAddressParameters.put("allowedCountryCodes",
                                    new JSONArray(Constants.SHIPPING_SUPPORTED_COUNTRIES));
      paymentDataRequest.put("shippingAddressParameters", shippingAddressParameters);
      return paymentDataRequest;

    } catch (JSONException e) {
      return null;
    }
  }

  /**
   * Shared version header for both the ready-to-pay and payment data requests.
   */
  private static JSONObject getBaseRequest() throws JSONException {
    return new JSONObject()
        .put("apiVersion", 2)
        .put("apiVersionMinor", 0);
  }

  private static JSONObject getTransactionInfo(String price) throws JSONException {
    JSONObject transactionInfo = new JSONObject();
    // Price is a string in major units as built by centsToString, e.g. "123.00", not a number of
    // cents.
    transactionInfo.put("totalPrice", price);
    transactionInfo.put("totalPriceStatus", "FINAL");
    transactionInfo.put("countryCode", "RU");
    transactionInfo.put("currencyCode", "RUB");
    transactionInfo.put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE");

    return transactionInfo;
  }

  private static JSONObject getMerchantInfo() throws JSONException {
    return new JSONObject().put("merchantName", "Example Merchant");
  }

  /**
   * Converts cents to a string format accepted by {@link PaymentsUtil#getPaymentDataRequest(long)}
   * method.
   *
   * @param cents value of the price.
   */
  public static String centsToString(long cents) {
    // Dividing a long by 100 at scale 2 is always exact, so the rounding mode never changes the
    // value: 12345 -> "123.45", 5 -> "0.05", -150 -> "-1.50", 0 -> "0.00".
    return new BigDecimal(cents)
        .divide(CENTS_IN_A_UNIT, 2, RoundingMode.HALF_EVEN)
        .setScale(2, RoundingMode.HALF_EVEN)
        .toString();
  }
}
