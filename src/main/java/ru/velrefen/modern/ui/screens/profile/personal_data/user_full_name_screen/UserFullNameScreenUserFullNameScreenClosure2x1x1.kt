/*
 * Wraps the given event handler as a no-argument callback that sends OnBackPressed each time it is
 * called.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

internal class UserFullNameScreenUserFullNameScreenClosure2x1x1(
    private val onEvent: (UserFullNameScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() = sendBackPressed()

    private fun sendBackPressed() {
        onEvent.invoke(UserFullNameScreenEvent.OnBackPressed)
    }
}
