/*
 * Passes each Int index unchanged to the onItemSelect callback supplied at construction, adding
 * nothing.
 */
package ru.velrefen.modern.ui.screens.profile.settings.components

internal class ButtomItemSelectorSettingsBottomItemsSelectorSettingsClosure4x2x1x2x1(
    private val onItemSelect: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onItemSelect(index)
    }
}
