/*
 * Identity mapping that returns the Int index it receives, unchanged.
 */
package ru.velrefen.modern.ui.screens.profile.settings.components

internal object ButtomItemSelectorSettingsBottomItemsSelectorSettingsClosure3 : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
