/*
 * Wraps the reducer object
 * MeterListScreenViewModelLoadAllMetersByCurrentConfigurationItemClosure1x1x1x1x1 as a suspend
 * Orbit intent body, so it can be passed wherever a SimpleSyntax block is expected; it only
 * applies that reducer.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class MeterListScreenViewModelLoadAllMetersByCurrentConfigurationItemClosure1x1x1x1 :
    suspend (SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) {
        syntax.reduce(reducer = MeterListScreenViewModelLoadAllMetersByCurrentConfigurationItemClosure1x1x1x1x1)
    }
}
