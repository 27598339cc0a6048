/*
 * Implements an Orbit intent body as a callable object over the container's syntax; it performs
 * one state reduction and posts no side effect.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState

internal class MeterListScreenViewModelUpdateChipsBadgesClosure internal constructor() :
    suspend (SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) -> Unit {

    // Hides the filter chips, leaving the rest of the state unchanged
    override suspend fun invoke(syntax: SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) {
        // Running it again when the chips are already Gone produces an equal state.
        syntax.reduce { state.copy(metersFilterChipsState = FilterChipsState.Gone) }
    }
}
