/*
 * Orbit intent body that puts the screen into its loading state before any data arrives.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.presentation.base.PageState
import ru.velrefen.modern.ui.screens.services.components.address.AddressState

internal class MeterChangeNameScreenViewModelInitialLoadingClosure :
    suspend (SimpleSyntax<MeterChangeNameScreenState, MeterChangeNameScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterChangeNameScreenState, MeterChangeNameScreenSideEffect>) {
        // A single copy produces one new state, so the page and the address selector switch to
        // Loading together, never one without the other.
        syntax.reduce { state.copy(
            pageState = PageState.Loading,
            addressState = AddressState.Loading
        ) }
    }
}
