/*
 * Callback taking no arguments whose invocation does nothing at all.
 */
package ru.velrefen.modern.ui.screens.profile.settings.components

internal object ButtomItemSelectorSettingsBottomItemsSelectorSettingsClosure4x1 : () -> Unit {
    override fun invoke() {}
}
