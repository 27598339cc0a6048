/*
 * Serves as an Orbit intent body that reduces the screen state by setting isValid to false, with
 * copy keeping every other field from the current state.
 */
package ru.velrefen.modern.ui.screens.qr_enter_item_name_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class QrEnterItemNameScreenViewModelSetItemNameClosure :
    suspend (SimpleSyntax<QrEnterItemNameScreenState, QrEnterItemNameScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<QrEnterItemNameScreenState, QrEnterItemNameScreenSideEffect>) {
        syntax.reduce(
            reducer = {
                state.copy(
                    isValid = false
                )
            }
        )
    }
}
