/*
 * Posts the BackPressed side effect for whoever collects the container's side effects; the screen
 * state is not changed.
 */
package ru.velrefen.modern.ui.screens.services.category

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class CategoryViewModelOnBackPressedClosure :
    suspend (SimpleSyntax<CategoryScreenState, CategoryScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<CategoryScreenState, CategoryScreenSideEffect>) {
        syntax.postSideEffect(CategoryScreenSideEffect.BackPressed)
    }
}
