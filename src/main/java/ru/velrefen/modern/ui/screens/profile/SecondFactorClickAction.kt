/*
 * Click handler that reports OnSecondFactorAuthSettingsClicked to the supplied onEvent callback,
 * carrying no data.
 */
package ru.velrefen.modern.ui.screens.profile

internal class SecondFactorClickAction(
    private val onEvent: (ProfileScreenEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(ProfileScreenEvent.OnSecondFactorAuthSettingsClicked)
    }
}
