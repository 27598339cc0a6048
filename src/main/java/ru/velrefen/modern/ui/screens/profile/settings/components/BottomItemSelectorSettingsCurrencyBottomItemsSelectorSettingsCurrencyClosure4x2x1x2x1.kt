/*
 * Passes each selected String unchanged to the onItemSelect callback supplied at construction,
 * with no other logic.
 */
package ru.velrefen.modern.ui.screens.profile.settings.components

internal class BottomItemSelectorSettingsCurrencyBottomItemsSelectorSettingsCurrencyClosure4x2x1x2x1(
    private val onItemSelect: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(selectedItem: String) {
        onItemSelect(selectedItem)
    }
}
