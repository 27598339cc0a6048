/*
 * Holds a fixed composable lambda that renders QrPaymentEnterServiceScreen with a state built only
 * from two string resources, for the field title and subtitle, and a listener that ignores every
 * event.
 */
package ru.velrefen.modern.ui.screens.qr_enter_item_name_screen

import androidx.compose.runtime.Composable

import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText

internal object ComposableSingletonsQrPaymentEnterServiceScreenKt {
    /**
     * As an object field, this lambda is created once and the same instance is returned on each
     * access.
     */
    internal val lambda_1: @Composable () -> Unit =
        {
            QrPaymentEnterServiceScreen(
                state =
                    QrEnterItemNameScreenState(
                        fieldSubtitle = UiText.StringResource(R.string.qr_payment_new_address_hint),
                        fieldTitle = UiText.StringResource(R.string.qr_payment_address),
                    ),
                eventListener = {},
            )
        }
}
