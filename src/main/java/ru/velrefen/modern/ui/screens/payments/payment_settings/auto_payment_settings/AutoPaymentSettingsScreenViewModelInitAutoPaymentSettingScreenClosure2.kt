/*
 * Builds the settled screen state once the auto payment data is known: it hides the loading
 * foreground, marks the status and the button as loaded, and chooses whether the offer and a
 * success info dialog are shown. The constructor captures every input, so invoke only copies them
 * into the current state through one Orbit reduce.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.domain.models_old.AutoPayment
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.loading.loadingforeground.LoadingForegroundState
import ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.components.AutoPaymentStatusFragmentState
import ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.components.OfferFragmentState

/**
 * needToShowInfoDialog alone decides whether the dialog appears; autoPayment only affects the date
 * shown inside it.
 */
internal class AutoPaymentSettingsScreenViewModelInitAutoPaymentSettingScreenClosure2(
    private val isActivated: Boolean,
    private val buttonText: UiText.StringResource,
    private val viewModel: AutoPaymentSettingsScreenViewModel,
    private val needToShowInfoDialog: Boolean,
    private val autoPayment: AutoPayment?
) : suspend (SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) {
        syntax.reduce {
            // copy leaves every field not named here as it was in the current state.
            state.copy(
                loadingForegroundState = LoadingForegroundState.Gone,
                autoPaymentStatusFragmentState = AutoPaymentStatusFragmentState.Loaded(isActivated),
                buttonState = ButtonState.Loaded(buttonText),
                // The offer is only shown while auto payment is not activated
                offerFragmentState = if (isActivated) {
                    OfferFragmentState.Gone
                } else {
                    // cachedOfferText is read from the view model when the reducer runs, not when
                    // this object was built.
                    OfferFragmentState.Loaded(
                        text = viewModel.cachedOfferText
                    )
                },
                infoDialogState = if (needToShowInfoDialog) {
                    // The header reuses the profile deletion success string. The body gets the
                    // next pay date formatted by DatesHelper, or an empty string if getClientDate
                    // returns null. A null autoPayment passes null into it.
                    DialogState.Visible(
                        mainHeader = UiText.StringResource(R.string.profile_delete_profile_success),
                        mainText = UiText.StringResource(
                            id = R.string.auto_payment_success_dialog,
                            args = listOf(
                                DatesHelper.getClientDate(autoPayment?.getNextPayDate()) ?: ""
                            )
                        ),
                        yesButtonText = UiText.StringResource(R.string.ok)
                    )
                } else DialogState.Gone
            )
        }
    }
}
