/*
 * Orbit intent step that posts two description side effects from the view model's rootService, in
 * a fixed order: first the hidden plain description, then the HTML one to show.
 */
package ru.velrefen.modern.ui.screens.services.subcategory

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SubcategoryScreenViewModelLoadSubcategoryClosure2x1(
    private val viewModel: SubcategoryScreenViewModel
) : suspend (SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>) -> Unit {

    override suspend operator fun invoke(
        syntax: SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>
    ) {
        // A null rootService or a null field falls back to an empty string, so both effects are
        // always posted, even before the root service is known.
        val descriptionWithoutBr = viewModel.rootService?.descriptionWithoutBr ?: ""
        syntax.postSideEffect(
            SubcategoryScreenSideEffect.SetInvisibleSubcategoryScreenDescription(
                descriptionWithoutBr
            )
        )

        // rootService is read again here, so this effect sees whatever value the view model holds
        // at this moment.
        val htmlDescription = viewModel.rootService?.htmlDescription ?: ""
        syntax.postSideEffect(
            SubcategoryScreenSideEffect.ShowSubcategoryScreenDescription(
                htmlDescription
            )
        )
    }
}
