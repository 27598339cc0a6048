/*
 * Sends OnContractOfferClicked to onEvent, carrying a label taken from the app's string resources.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import android.content.Context
import ru.velrefen.R

internal class ServiceInfoScreenServiceInfoScreenClosure2x3(
    private val context: Context,
    private val onEvent: (ServiceInfoScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The label is looked up through the held Context on every call, not once at construction.
        onEvent(
            ServiceInfoScreenEvent.OnContractOfferClicked(
                context.getString(R.string.payment_screen_payment_offer_label)
            )
        )
    }

}
