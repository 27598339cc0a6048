/*
 * Posts an OpenSubcategory side effect with the service id, optional configuration item id and
 * subcategory name given at construction; the screen state is not modified.
 */
package ru.velrefen.modern.ui.screens.services.category

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class CategoryViewModelOnSubcategoryClickClosure(
    private val serviceId: Long,
    private val configurationItemId: Long?,
    private val subcategoryName: String
) : suspend (SimpleSyntax<CategoryScreenState, CategoryScreenSideEffect>) -> Unit {

    /**
     * The name is a non-null String, unlike the item id, so the collector always receives a name,
     * though it may be empty.
     */
    override suspend fun invoke(syntax: SimpleSyntax<CategoryScreenState, CategoryScreenSideEffect>) {
        syntax.postSideEffect(
            CategoryScreenSideEffect.OpenSubcategory(
                serviceId = serviceId,
                configurationItemId = configurationItemId,
                subcategoryName = subcategoryName
            )
        )
    }
}
