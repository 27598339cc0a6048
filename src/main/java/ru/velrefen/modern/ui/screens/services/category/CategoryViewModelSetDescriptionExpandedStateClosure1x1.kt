/*
 * Reducer that copies the current screen state with isDescriptionExpanded set to the given flag,
 * leaving all other fields unchanged.
 */
package ru.velrefen.modern.ui.screens.services.category

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class CategoryViewModelSetDescriptionExpandedStateClosure1x1(private val isExpanded: Boolean) :
    (SimpleContext<CategoryScreenState>) -> CategoryScreenState {

    override fun invoke(state: SimpleContext<CategoryScreenState>) = state.state.copy(
        isDescriptionExpanded = isExpanded
    )
}
