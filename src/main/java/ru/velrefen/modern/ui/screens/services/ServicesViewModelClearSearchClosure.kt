/*
 * Clears the search text by setting searchString to null in one Orbit reduce step, leaving every
 * other screen state field unchanged.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ServicesViewModelClearSearchClosure :
    suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        syntax.reduce {
            state.copy(searchString = null)
        }
    }
}
