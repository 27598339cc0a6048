/*
 * Callback with no arguments that only calls initAllFragments and leaves the cached check box
 * states as they are.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

internal class PayScreenViewModelOnTerminalSettingsLoadedClosure1x2(
    private val viewModel: PayScreenViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.initAllFragments()
    }
}
