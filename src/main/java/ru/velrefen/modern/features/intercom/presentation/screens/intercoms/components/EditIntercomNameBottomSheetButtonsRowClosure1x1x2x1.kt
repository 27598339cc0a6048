/*
 * Suspend function object that hides the captured SheetState; its body matches the 1x1x1x1
 * closure.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class EditIntercomNameBottomSheetButtonsRowClosure1x1x2x1(
    private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // hide() suspends until the sheet is hidden; scope is never read.
        sheetState.hide()
    }
}
