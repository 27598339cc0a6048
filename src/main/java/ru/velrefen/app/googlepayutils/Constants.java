/*
 * Google Pay request settings: the test wallet environment, the MASTERCARD and VISA card networks,
 * the PAN_ONLY and CRYPTOGRAM_3DS authentication methods, and shipping limited to country code RU.
 */
package ru.velrefen.app.googlepayutils;

import com.google.android.gms.wallet.WalletConstants;

import java.util.Arrays;
import java.util.List;

/**
 * Google Pay request settings used by PaymentsUtil.
 */
public class Constants {
    public static final int PAYMENTS_ENVIRONMENT = WalletConstants.ENVIRONMENT_TEST;

    public static final List<String> SUPPORTED_NETWORKS = Arrays.asList("MASTERCARD", "VISA");

    public static final List<String> SUPPORTED_METHODS = Arrays.asList("PAN_ONLY", "CRYPTOGRAM_3DS");

    public static final List<String> SHIPPING_SUPPORTED_COUNTRIES = Arrays.asList("RU");
}
