/*
 * Save callback that passes the sheet's intercom index and the current edited name to
 * onSaveClicked. It must run only while state is Visible, because the cast throws
 * ClassCastException for Gone.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components

import androidx.compose.runtime.MutableState

internal class EditIntercomNameBottomSheetEditIntercomNameBottomSheetClosure1x1x2x1(
    private val onSaveClicked: (intercomIndex: Int, name: String) -> Unit,
    private val state: EditIntercomNameBottomSheetState,
    private val name: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        onSaveClicked((state as EditIntercomNameBottomSheetState.Visible).intercomIndex, name.value)
    }
}
