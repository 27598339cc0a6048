/*
 * Text-change callback that writes each new name into the shared MutableState, so composables that
 * read it recompose with the edited text.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components

import androidx.compose.runtime.MutableState

internal class EditIntercomNameBottomSheetEditIntercomNameBottomSheetClosure1x1x1x1(
    private val name: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(newName: String) {
        name.value = newName
    }
}
