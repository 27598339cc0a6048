/*
 * Reacts to the result of starting an auto payment by calling back into the view model. A non-null
 * AutoPayment is saved, the screen is rebuilt and a success dialog is shown, while null shows a
 * generic error dialog.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.domain.models_old.AutoPayment
import ru.velrefen.helpers.DatesHelper

internal class AutoPaymentSettingsScreenViewModelOnStartAutoPaymentSuccessClosure(
    private val successAutoPayment: AutoPayment?,
    private val viewModel: AutoPaymentSettingsScreenViewModel
) : suspend (SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>
    ) {
        if (successAutoPayment != null) {
            // Skipped without notice unless the cached payment info has a serviceType and the
            // cached configuration item has a personal account, but the rebuild and dialog still
            // run.
            viewModel.cachedPaymentInfo?.serviceType?.let {
                viewModel.cachedConfigurationItem?.personalAccount?.setAutoPayment(
                    successAutoPayment,
                    it
                )
            }
            // Runs after setAutoPayment so the rebuilt screen reads the updated account.
            viewModel.initAutoPaymentSettingScreen(
                viewModel.cachedPaymentInfo,
                viewModel.cachedConfigurationItem,
                false
            )
            viewModel.showInfoDialog(
                UiText.StringResource(
                    R.string.auto_payment_success_dialog,
                    listOf(DatesHelper.getClientDate(successAutoPayment.getNextPayDate()) ?: "")
                )
            )
        } else {
            viewModel.showErrorDialog(null)
        }
    }
}
