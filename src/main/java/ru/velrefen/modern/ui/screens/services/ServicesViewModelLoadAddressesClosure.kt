/*
 * Wraps one Orbit reduce step as a suspending function object, passing
 * ServicesViewModelLoadAddressesClosure1x1 as the reducer for the given syntax.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ServicesViewModelLoadAddressesClosure :
    suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        syntax.reduce(ServicesViewModelLoadAddressesClosure1x1)
    }
}
