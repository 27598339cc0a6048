/*
 * Takes no arguments and does nothing when invoked.
 */
package ru.velrefen.modern.features.banners.presentation.components.advert_dialog

internal object ComposableSingletonsAdvertDialogKtClosure2x2 : Function0<Unit> {
    override fun invoke() {
    }

}
