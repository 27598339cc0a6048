/*
 * Suspend function object for Orbit that, when invoked with the screen's SimpleSyntax, reduces the
 * house info state via HouseInfoScreenViewModelHideErrorDialogClosure1x1.
 */
package ru.velrefen.modern.ui.screens.house_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class HouseInfoScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<HouseInfoScreenState, HouseInfoScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<HouseInfoScreenState, HouseInfoScreenSideEffect>) {
        // The object is passed as the reducer, so reduce sets the state to whatever it returns.
        syntax.reduce(HouseInfoScreenViewModelHideErrorDialogClosure1x1)
    }
}
