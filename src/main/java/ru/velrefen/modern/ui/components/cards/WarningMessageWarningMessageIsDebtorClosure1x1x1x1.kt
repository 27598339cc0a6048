/*
 * Function object that, when invoked, just calls the wrapped onCloseClick callback.
 */
package ru.velrefen.modern.ui.components.cards

internal class WarningMessageWarningMessageIsDebtorClosure1x1x1x1(
    private val onCloseClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCloseClick()
    }
}
