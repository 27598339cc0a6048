/*
 * Builds the next screen state that shows a success dialog about the email confirmation being sent
 * again. It is a plain synchronous state-to-state function, meant to be passed as a reduce lambda.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal object PersonalDataScreenViewModelResendEmailClosure1x1x1 :
    (SimpleContext<PersonalDataScreenState>) -> PersonalDataScreenState {

    override fun invoke(context: SimpleContext<PersonalDataScreenState>): PersonalDataScreenState {
        // Only the success dialog field changes. The dialog gets a title, a repeat-description
        // text and a single dismiss button labelled with the ok string, so it offers no second
        // choice.
        return context.state.copy(
            successDialogState = DialogState.Visible(
                mainHeader = UiText.StringResource(ru.velrefen.R.string.edit_email_dialog_title),
                mainText = UiText.StringResource(ru.velrefen.R.string.edit_email_dialog_description_repeat),
                noButtonText = UiText.StringResource(ru.velrefen.R.string.ok)
            )
        )
    }
}
