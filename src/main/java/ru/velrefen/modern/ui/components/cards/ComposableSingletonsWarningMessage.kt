/*
 * Holds three ready-made composable lambdas, each drawing WarningMessage in its visible state with
 * a different warning type and text source. Each lambda is built once as a property of this
 * object, so callers reuse the same instance rather than building a new one each time.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState

object `ComposableSingletons$WarningMessageKt` {
    internal val lambda_1: @Composable (() -> Unit) = composableLambdaInstance(
        -1772496301,
        false,
        @Composable {
            // Debtor case passes no text and is the only one to give onCloseClick, here a no-op,
            // so the close action does nothing.
            WarningMessage(
                warningMessageState = WarningMessageState.Visible(
                    warningType = WarningMessageType.IS_USER_DEBTOR
                ),
                onCloseClick = {},
            )
        }
    ) as (@Composable () -> Unit)

    internal val lambda_2: @Composable (() -> Unit) = composableLambdaInstance(
        -975464499,
        false,
        @Composable {
            // Text comes from a string resource with one format argument, so the message is
            // resolved and formatted when it is shown.
            WarningMessage(
                warningMessageState = WarningMessageState.Visible(
                    warningType = WarningMessageType.NOT_CONFIRMED_EMAIL,
                    text = UiText.StringResource(
                        id = R.string.summary_screen_unapproved_email,
                        listOf("support@company.example")
                    )
                )
            )
        }
    ) as (@Composable () -> Unit)

    internal val lambda_3: @Composable (() -> Unit) = composableLambdaInstance(
        -1720961573,
        false,
        @Composable {
            WarningMessage(
                warningMessageState = WarningMessageState.Visible(
                    warningType = WarningMessageType.MESSAGE_BUTTON,
                    text = UiText.DynamicString(
                        value = "У вас не оплачен счет на сумму 1400 Р"
                    )
                )
            )
        }
    ) as (@Composable () -> Unit)
}
