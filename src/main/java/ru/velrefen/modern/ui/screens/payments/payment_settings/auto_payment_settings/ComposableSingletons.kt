/*
 * Holds two composable lambdas that render AutoPaymentSettingsScreen with hard-coded state, the
 * currency code "RUB" and an onEvent that ignores every event. The first uses the default state,
 * and the second builds a loaded state whose offer text contains a link-coloured span.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.components.AutoPaymentStatusFragmentState
import ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.components.OfferFragmentState
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Экран настроек автоплатежа с тестовыми состояниями.
 */
@Suppress("ktlint:standard:property-naming", "ObjectPropertyNaming")
internal object ComposableSingletons {
    /**
     * Everything shown here comes from the default values of AutoPaymentSettingsScreenState.
     */
    internal val lambda_1: @Composable () -> Unit = {
        AutoPaymentSettingsScreen(
            state = AutoPaymentSettingsScreenState(),
            currencyCode = "RUB",
            onEvent = {},
        )
    }

    /**
     * Shows auto-payment as not activated, with a loaded continue button and a loaded offer text.
     */
    internal val lambda_2: @Composable () -> Unit = {
        val buttonText = UiText.StringResource(R.string.button_continue)
        val agreementText =
            buildAnnotatedString {
                // The trailing space separates the agreement sentence from the link text that
                // follows it.
                append("${stringResource(R.string.summary_settings_autopayment_activate_agreement)} ")
                // The "URL" annotation covers everything appended until pop(), so only the link
                // text carries it.
                pushStringAnnotation(
                    tag = "URL",
                    annotation = "",
                )

                // The link colour comes from basicOnBgLink in the SDK colour palette.
                withStyle(
                    style =
                        SpanStyle(
                            color =
                                VelrefenSdkConfigManager
                                    .ColorPalette
                                    .basicOnBgLink,
                        ),
                ) {
                    append(stringResource(R.string.summary_settings_autopayment_activate_agreement_link))
                }

                // Closes the annotation that pushStringAnnotation opened. Without this call it
                // would stay open to the end of the text.
                pop()
            }
        AutoPaymentSettingsScreen(
            state =
                AutoPaymentSettingsScreenState(
                    autoPaymentStatusFragmentState = AutoPaymentStatusFragmentState.Loaded(isActivated = false),
                    buttonState = ButtonState.Loaded(text = buttonText),
                    offerFragmentState = OfferFragmentState.Loaded(text = agreementText),
                ),
            currencyCode = "RUB",
            onEvent = {},
        )
    }
}
