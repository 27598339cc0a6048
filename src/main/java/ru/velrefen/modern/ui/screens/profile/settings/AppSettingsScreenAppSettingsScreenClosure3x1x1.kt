/*
 * Turns the screen's event sink into a no-argument callback that always sends
 * OnShowLocaleSelector.
 */
package ru.velrefen.modern.ui.screens.profile.settings

internal class AppSettingsScreenAppSettingsScreenClosure3x1x1(
    private val onEvent: (AppSettingsScreenEvent) -> Unit
) : () -> Unit {

    override fun invoke(): Unit = onEvent(AppSettingsScreenEvent.OnShowLocaleSelector)
}
