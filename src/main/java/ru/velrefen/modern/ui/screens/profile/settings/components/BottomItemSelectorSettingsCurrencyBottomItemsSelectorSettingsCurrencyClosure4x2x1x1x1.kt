/*
 * Callback holding a shared MutableState and writing each Boolean it receives into it, so Compose
 * readers of that state recompose.
 */
package ru.velrefen.modern.ui.screens.profile.settings.components

import androidx.compose.runtime.MutableState

internal class BottomItemSelectorSettingsCurrencyBottomItemsSelectorSettingsCurrencyClosure4x2x1x1x1(
    private val boxVisibleState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        boxVisibleState.value = visible
    }
}
