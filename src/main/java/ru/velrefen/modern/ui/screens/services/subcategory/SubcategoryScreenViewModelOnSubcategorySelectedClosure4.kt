/*
 * Suspend block run inside an Orbit intent that posts one NavigateToNewRequest side effect from
 * the captured service, source and configuration item id, without changing screen state.
 */
package ru.velrefen.modern.ui.screens.services.subcategory

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import ru.velrefen.domain.models_old.Service

internal class SubcategoryScreenViewModelOnSubcategorySelectedClosure4(
    private val service: Service,
    private val source: String?,
    private val configurationItemId: Long?
) : suspend (SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>) {
        // The argument shape is the same as in the other selection closures, and only the side
        // effect type differs.
        syntax.postSideEffect(
            SubcategoryScreenSideEffect.NavigateToNewRequest(
                service.id,
                null,
                source,
                configurationItemId
            )
        )
    }
}
