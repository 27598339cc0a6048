/*
 * Each call asks the view model to handle the dialog for a code that cannot be received.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

internal class ConfirmPhoneSecondFactorScreenConfirmPhoneSecondFactorScreenClosure4x1x3(
    private val viewModel: ConfirmPhoneSecondFactorViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onCantReceiveCodeDialog()
    }
}
