/*
 * A reducer that copies the current screen state with the error dialog set to Gone and leaves
 * every other field as it was; as an object, it holds no state.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal object PhoneNumberScreenViewModelHideErrorDialogClosure1x1 :
    (SimpleContext<PhoneNumberScreenState>) -> PhoneNumberScreenState {
    override fun invoke(
        context: SimpleContext<PhoneNumberScreenState>,
    ): PhoneNumberScreenState {
        return context.state.copy(errorDialogState = ErrorDialogState.Gone)
    }
}
