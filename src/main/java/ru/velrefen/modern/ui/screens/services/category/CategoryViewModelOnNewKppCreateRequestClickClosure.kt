/*
 * Posts an OpenNewKppCreateRequest side effect carrying the service id, optional configuration
 * item id and optional source given at construction, without changing screen state.
 */
package ru.velrefen.modern.ui.screens.services.category

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class CategoryViewModelOnNewKppCreateRequestClickClosure(
    private val serviceId: Long,
    private val configurationItemId: Long?,
    private val source: String?
) : suspend (SimpleSyntax<CategoryScreenState, CategoryScreenSideEffect>) -> Unit {

    /**
     * The values are passed as they are, so a null configuration item id or source reaches the
     * collector as null.
     */
    override suspend fun invoke(syntax: SimpleSyntax<CategoryScreenState, CategoryScreenSideEffect>) {
        syntax.postSideEffect(
            CategoryScreenSideEffect.OpenNewKppCreateRequest(
                serviceId = serviceId,
                configurationItemId = configurationItemId,
                source = source
            )
        )
    }
}
