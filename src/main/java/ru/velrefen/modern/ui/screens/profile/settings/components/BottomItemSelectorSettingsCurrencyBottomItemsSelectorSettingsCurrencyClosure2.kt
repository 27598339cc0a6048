/*
 * Identity mapping from an Int index to the same Int value.
 */
package ru.velrefen.modern.ui.screens.profile.settings.components

internal object BottomItemSelectorSettingsCurrencyBottomItemsSelectorSettingsCurrencyClosure2 : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
