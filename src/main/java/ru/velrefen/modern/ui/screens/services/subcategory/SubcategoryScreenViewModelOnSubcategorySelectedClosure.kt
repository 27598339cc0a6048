/*
 * Orbit intent step that turns a chosen service into a single navigation side effect to the
 * category screen, passing along the configuration item id.
 */
package ru.velrefen.modern.ui.screens.services.subcategory

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.models_old.Service

internal class SubcategoryScreenViewModelOnSubcategorySelectedClosure(
    private val service: Service,
    private val configurationItemId: Long?
) : suspend (SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>) -> Unit {

    override suspend operator fun invoke(
        syntax: SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>
    ) {
        // focusedServiceId is always -1 from this path. For example, service id 42 gives serviceId
        // 42 and fakeService null, while id -1 gives serviceId -1 with the service itself.
        syntax.postSideEffect(
            SubcategoryScreenSideEffect.NavigateToCategory(
                serviceId = service.id,
                // A service with id -1 is handed over as an object instead of by id
                fakeService = if (service.id == -1L) service else null,
                focusedServiceId = -1L,
                configurationItemId = configurationItemId
            )
        )
    }
}
