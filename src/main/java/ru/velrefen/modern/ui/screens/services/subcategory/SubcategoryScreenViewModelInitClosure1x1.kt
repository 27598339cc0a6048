/*
 * An Orbit reducer function object that copies the current state with the subcategory name,
 * configuration item id and source given at construction. Every other state field is left
 * unchanged.
 */
package ru.velrefen.modern.ui.screens.services.subcategory

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SubcategoryScreenViewModelInitClosure1x1(
    private val subcategoryName: String,
    private val configurationItemId: Long?,
    private val source: String?,
) : (SimpleContext<SubcategoryScreenState>) -> SubcategoryScreenState {
    override fun invoke(
        context: SimpleContext<SubcategoryScreenState>,
    ): SubcategoryScreenState =
        context.state.copy(
            subcategoryName = subcategoryName,
            configurationItemId = configurationItemId,
            source = source,
        )
}
