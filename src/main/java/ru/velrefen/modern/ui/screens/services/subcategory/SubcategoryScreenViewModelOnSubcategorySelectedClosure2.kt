/*
 * Suspend block run inside an Orbit intent that posts one navigation side effect toward the
 * service info screen. It is built from the captured service, source and configuration item id,
 * and it leaves the screen state untouched.
 */
package ru.velrefen.modern.ui.screens.services.subcategory

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import ru.velrefen.domain.models_old.Service

internal class SubcategoryScreenViewModelOnSubcategorySelectedClosure2(
    private val service: Service,
    private val source: String?,
    private val configurationItemId: Long?
) : suspend (SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>) {
        // Only service.id is read from the service, and nullable source and configurationItemId
        // pass through unchanged.
        syntax.postSideEffect(
            SubcategoryScreenSideEffect.NavigateToServiceInfoScreen(
                service.id,
                null,
                source,
                configurationItemId
            )
        )
    }
}
