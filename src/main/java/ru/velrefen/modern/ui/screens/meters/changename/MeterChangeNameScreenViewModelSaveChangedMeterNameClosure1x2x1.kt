/*
 * Orbit intent body that posts two side effects in a fixed order: a snackbar carrying the given
 * text, then MeterNameChanged.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class MeterChangeNameScreenViewModelSaveChangedMeterNameClosure1x2x1(
    private val snackBarText: String
) : suspend (SimpleSyntax<MeterChangeNameScreenState, MeterChangeNameScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterChangeNameScreenState, MeterChangeNameScreenSideEffect>) {
        syntax.postSideEffect(MeterChangeNameScreenSideEffect.ShowSnackbar(snackBarText))
        // This is posted second, so collectors receive the snackbar text before the name-change
        // event.
        syntax.postSideEffect(MeterChangeNameScreenSideEffect.MeterNameChanged)
    }
}
