/*
 * Implements an Orbit intent body as a suspend function object; invoking it with the category
 * screen's SimpleSyntax runs one reduce step that records whether the description is expanded.
 */
package ru.velrefen.modern.ui.screens.services.category

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class CategoryViewModelSetDescriptionExpandedStateClosure(
    private val isExpanded: Boolean
) : suspend (SimpleSyntax<CategoryScreenState, CategoryScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<CategoryScreenState, CategoryScreenSideEffect>) {
        syntax.reduce(CategoryViewModelSetDescriptionExpandedStateClosure1x1(isExpanded))
    }

}
