/*
 * Posts an OpenLink side effect carrying the url given at construction, leaving the screen state
 * as it is.
 */
package ru.velrefen.modern.ui.screens.services.category

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class CategoryViewModelOpenLinkClosure(private val url: String) :
    suspend (SimpleSyntax<CategoryScreenState, CategoryScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<CategoryScreenState, CategoryScreenSideEffect>) {
        // The url is forwarded exactly as given, without any checking of its format.
        syntax.postSideEffect(CategoryScreenSideEffect.OpenLink(url = url))
    }
}
