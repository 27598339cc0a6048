/*
 * A suspend function object, run inside an Orbit intent, that closes the bottom sheet for editing
 * an intercom's name.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.EditIntercomNameBottomSheetState

internal class IntercomsScreenViewModelHideEditNameBottomSheetClosure :
    suspend (SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) {
        // Only editIntercomNameBottomSheetState changes, and the other fields of the current state
        // are copied as they are.
        syntax.reduce { state.copy(editIntercomNameBottomSheetState = EditIntercomNameBottomSheetState.Gone) }
    }
}
