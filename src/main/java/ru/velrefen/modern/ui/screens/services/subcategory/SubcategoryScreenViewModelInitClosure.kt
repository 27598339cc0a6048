/*
 * Orbit intent body that runs one reduce on the screen state, using a reducer object built from
 * the subcategory name, configuration item id and source passed to the constructor.
 */
package ru.velrefen.modern.ui.screens.services.subcategory

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SubcategoryScreenViewModelInitClosure(
    private val subcategoryName: String,
    private val configurationItemId: Long?,
    private val source: String?
) : suspend (SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>) -> Unit {

    override suspend operator fun invoke(
        syntax: SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>
    ) {
        // The nullable id and source are passed on unchanged; this closure neither checks nor
        // defaults them.
        syntax.reduce(
            SubcategoryScreenViewModelInitClosure1x1(
                subcategoryName,
                configurationItemId,
                source
            )
        )
    }
}
