/*
 * Draws the payment screen from a single PayScreenState and reports every user action back as a
 * PayScreenEvent through onEvent, keeping no state of its own. The scaffold holds a scrolling list
 * with the pay bar laid over its bottom edge. The success dialog, the action banner and the
 * services bottom sheet are placed beside the scaffold, each shown according to its own part of
 * the state. Each callback is wrapped in remember keyed on onEvent, so child composables get the
 * same lambda instance until onEvent itself changes.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog
import ru.velrefen.modern.ui.components.dialogs.actionbanner.ActionBannerTextLink
import ru.velrefen.modern.ui.components.dividers.BaseHorizontalDivider
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.PayScreenButton
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_offer.PaymentOfferState
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_offer.PaymentOfferText
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.servicesmodalbottomsheet.ServicesModalBottomSheet
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun PayScreen(
    state: PayScreenState,
    onEvent: (PayScreenEvent) -> Unit,
) {

    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.payment_screen_payment),
                type = AppTopBarType.REGULAR_BAR,
                onNavigationClick = remember(onEvent) {
                    // The back arrow's handler is only rebuilt when onEvent changes, like the
                    // other remembered callbacks.
                    PayScreenPayScreenClosure1x1x1(onEvent)
                },
                navigationIcon = R.drawable.ic_back,
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = remember(onEvent) {
            { onEvent(PayScreenEvent.OnHideErrorDialog); onEvent(PayScreenEvent.OnBackPressed) }
        }
    ) {

        // The list fills the width, and its rows come from the state and the event callback.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 24.dp + ButtonHeight.LARGE + 96.dp
            ),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            content = PayScreenPayScreenClosure3x1(state, onEvent),
        )

        // Placed after the list in the same content slot, so the bar is drawn on top of it.
        PayButton(
            modifier = Modifier,
            buttonState = state.buttonState,
            paymentOfferState = state.paymentOfferState,
            onEvent = onEvent
        )

    }

    // Sits outside the scaffold and closes only by sending OnHidePaymentSuccessDialog, leaving it
    // to state to hide the dialog.
    YesNoDialog(
        state = state.paymentSuccessDialog,
        onYesClick = remember(onEvent) {
            { onEvent(PayScreenEvent.OnHidePaymentSuccessDialog) }
        },
    )

    // Dismissing the banner is handled as a back press, while the no button forwards the value it
    // is given.
    ActionBannerTextLink(
        state = state.actionBannerState,
        onNoButtonClickListener = remember(onEvent) {
            { onEvent(PayScreenEvent.OnActionBannerNoButtonClick(it)) }
        },
        onDismiss = remember(onEvent) {
            { onEvent(PayScreenEvent.OnBackPressed) }
        },
    )

    ServicesModalBottomSheet(

        modifier = Modifier
            .fillMaxWidth(),

        state = state.modalBottomSheetState,

        onServiceClick = remember(onEvent) {
            { item ->
                onEvent(
                    PayScreenEvent.OnUtilitiesServiceClick(
                        item.id,
                        isServiceNull = false,
                        isServiceKpp = item.isServiceKpp,
                        isServiceCategory = item.isCategory,
                        hasServiceImportantDescription = item.hasImportantDescription,
                    )
                )
            }
        },

        onToAllServicesClick = remember(onEvent) {
            { onEvent(PayScreenEvent.OnToAllServicesClick) }
        },

        onDismiss = remember(onEvent) {
            { onEvent(PayScreenEvent.OnServicesModalBottomSheetDismiss) }
        },

        )

}

/**
 * Fills the whole area it is given and pins a divider and the pay controls to the bottom edge.
 */
@Composable
private fun PayButton(
    modifier: Modifier = Modifier,
    buttonState: ButtonState,
    paymentOfferState: PaymentOfferState,
    onEvent: (PayScreenEvent) -> Unit,
) {

    Box(
        modifier = modifier
            .fillMaxSize()
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The weighted spacer takes all the height left over, which pushes the divider and the
            // controls to the bottom.
            Spacer(Modifier.weight(1f))

            BaseHorizontalDivider()

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(VelrefenSdkConfigManager.ColorPalette.basicBgForeground)
                    .padding(top = 12.dp, bottom = 16.dp)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {

                PayScreenButton(
                    modifier = Modifier.fillMaxWidth(),
                    state = buttonState,
                    onClick = remember(onEvent) {
                        { onEvent(PayScreenEvent.OnPayClicked) }
                    },
                )

                // Gets onEvent directly, so any events this text raises go to the same handler as
                // the rest of the screen.
                PaymentOfferText(
                    state = paymentOfferState,
                    onEvent = onEvent,
                )

            }

        }

    }

}
