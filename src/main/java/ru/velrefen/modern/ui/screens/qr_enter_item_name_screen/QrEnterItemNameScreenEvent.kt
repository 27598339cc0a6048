/*
 * Lists, as one closed set, the user actions the item-name QR screen sends to its listener.
 */
package ru.velrefen.modern.ui.screens.qr_enter_item_name_screen

sealed class QrEnterItemNameScreenEvent {
    object OnBackPressed : QrEnterItemNameScreenEvent()

    object OnContinueButtonClicked : QrEnterItemNameScreenEvent()

    /**
     * The only event that carries data; the other three are singletons.
     */
    class OnItemNameChanged(val newValue: String) : QrEnterItemNameScreenEvent()

    object OnHideErrorDialog : QrEnterItemNameScreenEvent()
}
