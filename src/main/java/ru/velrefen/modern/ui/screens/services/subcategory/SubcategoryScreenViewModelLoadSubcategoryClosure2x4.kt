/*
 * Orbit intent step that sets the subcategory part of the screen state to Error and leaves all
 * other fields as they were.
 */
package ru.velrefen.modern.ui.screens.services.subcategory

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SubcategoryScreenViewModelLoadSubcategoryClosure2x4 :
    suspend (SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>) -> Unit {

    override suspend operator fun invoke(
        syntax: SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>
    ) {
        syntax.reduce {
            // Error carries no data, so the screen keeps no list from an earlier Loaded state in
            // this field.
            state.copy(subcategoryScreenState = SubcategoryState.Error)
        }
    }
}
