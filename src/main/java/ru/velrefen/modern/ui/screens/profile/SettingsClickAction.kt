/*
 * Click handler that reports ProfileScreenEvent.OnSettingsClicked through the supplied onEvent
 * callback.
 */
package ru.velrefen.modern.ui.screens.profile

internal class SettingsClickAction(
    private val onEvent: (ProfileScreenEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(ProfileScreenEvent.OnSettingsClicked)
    }
}
