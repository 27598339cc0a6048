/*
 * Sets the isLoading flag in one Orbit reduce step to the value given when the object is built.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * The value is fixed at construction, so one class serves both to show and to hide loading.
 */
internal class ServicesViewModelIsLoadingStateClosure(private val isLoading: Boolean) :
    suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        syntax.reduce {
            state.copy(isLoading = isLoading)
        }
    }
}
