/*
 * Draws the card payment screen for an invoice from a single state object and sends every user
 * action out as an InvoicePayCardScreenEvent through onEvent. A scaffold holds the top bar, the
 * error dialog, a centered pay button and the service description. The top bar takes a loading or
 * a loaded form depending on its state. A preview renders the screen with fixed sample data.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarLoading
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.bars.TopBarState
import ru.velrefen.modern.ui.components.buttons.ButtonPay
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.components.InvoiceServiceDescription
import ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.components.InvoiceServiceDescriptionState
import ru.velrefen.modern.ui.theme.VelrefenTheme

/**
 * Keeps no state of its own. A click only emits an event, so nothing on screen changes until the
 * caller handles that event and passes in a new state.
 */
@Composable
fun InvoicePayCardScreen(
    state: InvoicePayCardScreenState,
    onEvent: (InvoicePayCardScreenEvent) -> Unit
) {
    // The pay button goes in the floating action button slot, centered with 16 dp of horizontal
    // padding. Dismissing the error dialog only sends OnHideErrorDialog, so the caller must clear
    // errorDialogState before the dialog closes.
    ScaffoldBase(
        topBar = { TopBar(state = state.topBarState, onEvent = onEvent) },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(InvoicePayCardScreenEvent.OnHideErrorDialog) },
        floatingActionButton = {
            ButtonPay(
                modifier = Modifier.padding(horizontal = 16.dp),
                state = state.payButtonState,
                onClick = { onEvent(InvoicePayCardScreenEvent.OnPayClick) }
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        content = {
            InvoiceServiceDescription(state = state.invoiceServiceDescriptionState)
        }
    )
}

/**
 * Picks the top bar from TopBarState. Loading shows only a back icon. Loaded adds the title text
 * and a receipt icon that sends OnReceiptClick.
 */
@Composable
private fun TopBar(
    state: TopBarState,
    onEvent: (InvoicePayCardScreenEvent) -> Unit
) {
    // In both forms the back icon sends OnBackPressed. Any other TopBarState falls to the else
    // branch and draws no top bar at all.
    when (state) {
        is TopBarState.Loading -> AppTopBarLoading(
            type = AppTopBarType.REGULAR_BAR,
            startIconDrawable = R.drawable.ic_back,
            onStartIconClick = { onEvent(InvoicePayCardScreenEvent.OnBackPressed) }
        )
        is TopBarState.Loaded -> AppTopBar(
            title = state.text,
            type = AppTopBarType.REGULAR_BAR,
            navigationIcon = R.drawable.ic_back,
            trailingIconDrawable = R.drawable.ic_invoice,
            onNavigationClick = { onEvent(InvoicePayCardScreenEvent.OnBackPressed) },
            onTrailingIconClick = { onEvent(InvoicePayCardScreenEvent.OnReceiptClick) }
        )
        else -> {}
    }
}

/**
 * Renders the screen in the design-time preview with a loaded top bar, an enabled pay button and a
 * loaded description. Because onEvent ignores every event, clicks in the preview do nothing.
 */
@Preview(showSystemUi = true)
@Composable
private fun InvoicePayCardScreenPreview() {
    // The theme wrapper gives the preview the app's colors and typography.
    VelrefenTheme {
        InvoicePayCardScreen(
            state = InvoicePayCardScreenState(
                topBarState = TopBarState.Loaded("Квитанция"),
                payButtonState = ButtonState.Loaded(
                    UiText.DynamicString("Оплатить 25 526,00 ₽"),
                    enabled = true
                ),
                invoiceServiceDescriptionState = InvoiceServiceDescriptionState.Loaded(
                    fullServiceName = "Пени и иные суммы, взысканные в качестве неустоек после взимания в полном объеме...",
                    status = null,
                    billNumber = "",
                    date = "",
                    address = "УК Светлый Дом ООО 1234",
                    serviceList = emptyList(),
                    total = "25 526,00 ₽"
                )
            ),
            onEvent = {}
        )
    }
}
