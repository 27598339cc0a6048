/*
 * Callback that takes a fresh list of insurance check box states, stores it on the view model and
 * then rebuilds all fragments.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import ru.velrefen.modern.features.splitpayments.presentation.ui.components.InsuranceCheckBoxItemState

internal class PayScreenViewModelOnTerminalSettingsLoadedClosure1x1(
    private val viewModel: PayScreenViewModel
) : (List<InsuranceCheckBoxItemState>) -> Unit {
    override fun invoke(checkBoxStates: List<InsuranceCheckBoxItemState>) {
        // The cache is set before initAllFragments runs, so the rebuild starts only after the view
        // model holds the new list.
        viewModel.cachedCheckBoxStates = checkBoxStates
        viewModel.initAllFragments()
    }
}
