/*
 * Writes the verification flag captured at construction into screen state through an Orbit reduce.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class MeterListScreenViewModelOnUserInfoLoadedClosure(
    private val isUserVerified: Boolean
) : suspend (SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) {
        // reduce copies the current state at run time, setting only this flag.
        syntax.reduce {
            state.copy(
                isUserVerified = isUserVerified
            )
        }
    }
}
