/*
 * Guards a click. onEnableClick runs only when enablingAvailable was true at construction;
 * otherwise invoking does nothing.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

internal class SecondFactorAuthSettingsScreenLoginMethodCardClosure1x1x7x1(private val enablingAvailable: Boolean,
                        private val onEnableClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        if (enablingAvailable) {
            onEnableClick()
        }
    }
}
