/*
 * Loading, loaded or hidden order-button state; each is a Parcelize object, so it survives saved
 * state.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components.order_button

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ButtonState : Parcelable {
    @Parcelize
    data object Loading : ButtonState()

    @Parcelize
    data object Gone : ButtonState()

    @Parcelize
    data object Loaded : ButtonState()
}
