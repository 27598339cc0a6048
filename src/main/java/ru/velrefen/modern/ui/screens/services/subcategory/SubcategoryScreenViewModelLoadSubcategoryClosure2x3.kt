/*
 * Orbit intent step that moves the subcategory part of the screen state to Loaded, carrying the
 * service list given to the constructor.
 */
package ru.velrefen.modern.ui.screens.services.subcategory

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.Service

internal class SubcategoryScreenViewModelLoadSubcategoryClosure2x3(
    private val cachedServicesTree: List<Service>
) : suspend (SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>) -> Unit {

    override suspend operator fun invoke(
        syntax: SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>
    ) {
        syntax.reduce {
            // The list is used as given, so an empty list still gives Loaded rather than Error;
            // the other state fields are kept by copy.
            state.copy(subcategoryScreenState = SubcategoryState.Loaded(cachedServicesTree))
        }
    }
}
