/*
 * Models the order button's three display states as a Parcelable sealed hierarchy, so a state can
 * be put in a Bundle.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components.order_button

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class OrderButtonState : Parcelable {
    @Parcelize
    data object Gone : OrderButtonState()

    @Parcelize
    data object Loading : OrderButtonState()

    /**
     * Loaded is not a data class, so two instances compare by reference.
     */
    @Parcelize
    class Loaded(
        val buttonText: String,
        val initialProductCount: Int = -1,
        val isError: Boolean = false,
        val isEnabled: Boolean = true
    ) : OrderButtonState()
}
