/*
 * Orbit intent body that changes screen state through one reduction and posts no side effects.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class MeterChangeNameScreenViewModelHideAddressSelectorClosure :
    suspend (SimpleSyntax<MeterChangeNameScreenState, MeterChangeNameScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterChangeNameScreenState, MeterChangeNameScreenSideEffect>) {
        // The reducer is passed as a ready-made function object rather than as an inline lambda.
        syntax.reduce(MeterChangeNameScreenViewModelHideAddressSelectorClosure1x1)
    }
}
