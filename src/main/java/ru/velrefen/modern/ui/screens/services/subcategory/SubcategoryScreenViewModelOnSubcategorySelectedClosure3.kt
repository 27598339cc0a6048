/*
 * Suspend block run inside an Orbit intent that posts one NavigateToNewKppCreateRequest side
 * effect from the captured service, source and configuration item id. No state is reduced, so the
 * screen only reacts to the event.
 */
package ru.velrefen.modern.ui.screens.services.subcategory

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import ru.velrefen.domain.models_old.Service

internal class SubcategoryScreenViewModelOnSubcategorySelectedClosure3(
    private val service: Service,
    private val source: String?,
    private val configurationItemId: Long?
) : suspend (SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>) -> Unit {

    /**
     * Each call emits a fresh side effect, so invoking it twice posts two events.
     */
    override suspend fun invoke(syntax: SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>) {
        syntax.postSideEffect(
            SubcategoryScreenSideEffect.NavigateToNewKppCreateRequest(
                service.id,
                null,
                source,
                configurationItemId
            )
        )
    }
}
