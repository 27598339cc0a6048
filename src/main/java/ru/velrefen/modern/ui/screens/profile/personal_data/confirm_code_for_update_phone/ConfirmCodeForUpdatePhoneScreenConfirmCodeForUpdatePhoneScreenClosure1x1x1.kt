/*
 * Forwards a back press to the screen's event handler by emitting OnBackPressed each time it is
 * invoked.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone

internal class ConfirmCodeForUpdatePhoneScreenConfirmCodeForUpdatePhoneScreenClosure1x1x1(private val onEvent: (ConfirmCodeForUpdatePhoneScreenEvent) -> Unit) : () -> Unit {

    override fun invoke() {
        onEvent(ConfirmCodeForUpdatePhoneScreenEvent.OnBackPressed)
    }
}
