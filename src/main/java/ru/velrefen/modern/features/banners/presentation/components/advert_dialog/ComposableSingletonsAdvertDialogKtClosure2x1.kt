/*
 * Ignores the string it receives, so invoking it has no effect.
 */
package ru.velrefen.modern.features.banners.presentation.components.advert_dialog

internal object ComposableSingletonsAdvertDialogKtClosure2x1 : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
