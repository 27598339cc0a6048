/*
 * A no-op callback object: invoking it does nothing.
 */
package ru.velrefen.modern.features.banners.presentation.components.advert_dialog

internal object AdvertDialogAdvertDialogClosure2x1 : () -> Unit {
    override fun invoke() {}
}
