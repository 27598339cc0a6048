/*
 * Orbit intent step that sets the subcategory part of the screen state to Loading, so the screen
 * can show progress before the data arrives.
 */
package ru.velrefen.modern.ui.screens.services.subcategory

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SubcategoryScreenViewModelLoadSubcategoryClosure :
    suspend (SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>) -> Unit {

    override suspend operator fun invoke(
        syntax: SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>
    ) {
        // copy replaces only subcategoryScreenState and keeps every other field of the current
        // state.
        syntax.reduce {
            state.copy(subcategoryScreenState = SubcategoryState.Loading)
        }
    }
}
