/*
 * Defines the one-off effects the item-name screen emits: plain back navigation, or navigation
 * back that carries a qrData string.
 */
package ru.velrefen.modern.ui.screens.qr_enter_item_name_screen

sealed interface QrEnterItemNameScreenSideEffect {
    data object BackPressed : QrEnterItemNameScreenSideEffect

    data class NavigateBackWithQrData(val qrData: String) : QrEnterItemNameScreenSideEffect
}
