/*
 * Renders a full-width, shadowed bottom panel for a service that stacks an order button, an
 * optional contract-offer text and an optional link button. A branch on the service flags picks
 * the button. A countable button reports the chosen quantity. A regular button reports a fixed
 * value: 1 for a KPP service and -1 otherwise. Every user action is forwarded to the caller's
 * lambdas, and the composable keeps no state of its own, so all data comes in through service and
 * the flags.
 */
package ru.velrefen.modern.ui.screens.services.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.screens.services.service_info.components.ButtonLink
import ru.velrefen.modern.ui.screens.services.service_info.components.OrderOfferUrlText
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonCountable
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonRegular
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonState
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The caller owns orderButtonState and the counter value; this composable only passes them down
 * and reports clicks back.
 */
@Composable
fun BottomFixedOrderButton(
    service: Service,
    orderButtonState: OrderButtonState,
    isServiceCountable: Boolean,
    hasOfferLink: Boolean,
    onCreateRequestClicked: (Int) -> Unit,
    onProductValueCounterChanged: (Int) -> Unit,
    onContractOfferClicked: () -> Unit,
    onLinkedButtonClicked: (String) -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        color = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
        shadowElevation = 4.dp
    ) {
        // spacedBy places 16 dp only between the children that are actually present, so a missing
        // offer text or link button leaves no empty gap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // isKpp takes priority over isServiceCountable: a countable KPP service still falls
            // through to the regular button that sends 1.
            if (isServiceCountable && !service.isKpp) {
                // Min and max count bound the counter, and onClick receives the selected quantity
                // rather than a fixed value.
                OrderButtonCountable(
                    state = orderButtonState,
                    productMinValue = service.productMinCount,
                    productMaxValue = service.productMaxCount,
                    productUnitName = service.productName,
                    onClick = onCreateRequestClicked,
                    onCountValueChanged = onProductValueCounterChanged
                )
            } else if (service.isKpp) {
                OrderButtonRegular(
                    state = orderButtonState,
                    onClick = { onCreateRequestClicked(1) }
                )
            } else {
                // Sends -1, unlike the KPP branch's 1, so the caller can tell the two
                // regular-button cases apart.
                OrderButtonRegular(
                    state = orderButtonState,
                    onClick = { onCreateRequestClicked(-1) }
                )
            }

            // The offer text's wording is driven by service.isFastTicketCreation.
            if (hasOfferLink) {
                OrderOfferUrlText(
                    modifier = Modifier
                        .padding(horizontal = 18.dp),
                    isFastTicketCreation = service.isFastTicketCreation,
                    onContractOfferClicked = onContractOfferClicked
                )
            }

            // The link button appears only when service.button is non-null, taking its text and
            // url from that object.
            service.button?.let {
                ButtonLink(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = it.text,
                    link = it.url,
                    onClick = onLinkedButtonClicked
                )
            }
        }
    }
}
