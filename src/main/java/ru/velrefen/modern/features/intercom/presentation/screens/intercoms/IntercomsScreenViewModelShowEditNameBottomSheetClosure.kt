/*
 * Opens the edit-name bottom sheet by setting its state to Visible with the given index and name.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.EditIntercomNameBottomSheetState

internal class IntercomsScreenViewModelShowEditNameBottomSheetClosure(
    private val index: Int,
    private val name: String,
) : suspend (SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) -> Unit {

    /**
     * The index and name are stored exactly as given, and no range check is done here. Any earlier
     * sheet state is simply replaced.
     */
    override suspend fun invoke(syntax: SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                editIntercomNameBottomSheetState = EditIntercomNameBottomSheetState.Visible(index, name)
            )
        }
    }
}
