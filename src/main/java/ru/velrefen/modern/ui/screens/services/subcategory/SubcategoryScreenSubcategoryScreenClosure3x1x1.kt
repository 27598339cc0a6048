package ru.velrefen.modern.ui.screens.services.subcategory

import androidx.navigation.PopUpToBuilder
import ru.velrefen.domain.models_old.Service

/**
 * Reads configurationItemId and source from the state given at construction, not from any later
 * state.
 */
internal class SubcategoryScreenSubcategoryScreenClosure3x1x1(
    private val onEvent: (SubcategoryScreenEvent) -> Unit,
    private val state: SubcategoryScreenState,
) : (Service) -> Unit {
    override fun invoke(service: Service) {
        // Reads the default save-state flag of a fresh builder; the value is not used.
        PopUpToBuilder().saveState
        // Both state fields are passed through as they are, so a null id or source reaches the
        // handler unchanged.
        onEvent(
            SubcategoryScreenEvent.OnSubcategorySelected(
                service = service,
                configurationItemId = state.configurationItemId,
                source = state.source,
            )
        )
    }
}
