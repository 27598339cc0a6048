/*
 * Sets the category fragment to the Error state through Orbit's reduce.
 */
package ru.velrefen.modern.ui.screens.services.category

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.services.category.category_fragment.CategoryFragmentState

internal class CategoryViewModelLoadServicesClosure1x1 :
    suspend (SimpleSyntax<CategoryScreenState, CategoryScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<CategoryScreenState, CategoryScreenSideEffect>) {
        // Only categoryFragmentState changes in the copy; other fields, such as
        // isDescriptionExpanded, keep their current values.
        syntax.reduce {
            state.copy(categoryFragmentState = CategoryFragmentState.Error)
        }
    }
}
