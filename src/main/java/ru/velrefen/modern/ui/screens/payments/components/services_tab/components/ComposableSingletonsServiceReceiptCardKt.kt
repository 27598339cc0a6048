/*
 * Holds shared composable lambdas that draw the service receipt card in two states: filled with
 * fixed sample values, and loading. lambda_2 and lambda_4 build these two cards with the same
 * full-width, 16.dp-padded modifier. lambda_3 and lambda_5 place each card inside ScaffoldBase
 * with ErrorDialogState.Gone and an empty hide handler. lambda_1 is separate ColumnScope content
 * that stacks placeholder lines.
 */
package ru.velrefen.modern.ui.screens.payments.components.services_tab.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

// Shared non-capturing composable lambdas of the service receipt card.
object ComposableSingletonsServiceReceiptCardKt {
    // Card content of the loading placeholder: text lines shaped like the receipt card.
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The height takes the bare number of the TextUnit line height and reads it as dp, so
            // a line height of 20 gives a 20.dp line with no font scaling applied.
            TextLineLoading(modifier = Modifier.fillMaxWidth(), height = velrefenTypography.body2.lineHeight.value.dp)
            // This line uses the h3 line height instead of body2, so its height follows that
            // style's value.
            TextLineLoading(modifier = Modifier.fillMaxWidth(), height = velrefenTypography.h3.lineHeight.value.dp)
            TextLineLoading(modifier = Modifier.width(87.dp), height = velrefenTypography.body2.lineHeight.value.dp)
            TextLineLoading(modifier = Modifier.width(75.dp), height = velrefenTypography.body2.lineHeight.value.dp)
            TextLineLoading(modifier = Modifier.width(128.dp), height = velrefenTypography.body2.lineHeight.value.dp)
            TextLineLoading(modifier = Modifier.fillMaxWidth(), height = 48.dp)
            // The last placeholder uses the ButtonHeight.LARGE constant, so it matches that button
            // size.
            TextLineLoading(modifier = Modifier.fillMaxWidth(), height = ButtonHeight.LARGE)
        }
    }

    // Receipt card filled with sample data.
    internal val lambda_2: @Composable () -> Unit = {
        ServiceReceiptCard(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            "Example street, 1",
            "Service name",
            "DPB1220980",
            "24.02.2022, 6:00",
            "Оплачено",
            VelrefenSdkConfigManager.ColorPalette.statusPrimaryCloseSuccess,
            10_200.0,
            {},
            {},
            {},
        )
    }

    /**
     * Wraps the sample card in ScaffoldBase; the Gone state and empty callback mean no error
     * dialog is shown.
     */
    internal val lambda_3: @Composable () -> Unit = {
        ScaffoldBase(
            errorDialogState = ErrorDialogState.Gone,
            onHideErrorDialog = {},
            content = lambda_2,
        )
    }

    /**
     * Loading counterpart of lambda_2, with the same modifier so both cards take the same width
     * and padding.
     */
    internal val lambda_4: @Composable () -> Unit = {
        ServiceReceiptCardLoading(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        )
    }

    /**
     * Same wrapping as lambda_3, applied to the loading card.
     */
    internal val lambda_5: @Composable () -> Unit = {
        ScaffoldBase(
            errorDialogState = ErrorDialogState.Gone,
            onHideErrorDialog = {},
            content = lambda_4,
        )
    }
}
