/*
 * Puts both the page and the address state into Loading in one reduce.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.services.components.address.AddressState

internal class MeterListScreenViewModelRefreshClosure :
    suspend (SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) {
        // Setting both in one reduce means observers get a single state with both fields Loading.
        syntax.reduce {
            state.copy(
                pageState = MeterListScreenPageState.Loading,
                addressState = AddressState.Loading
            )
        }
    }
}
