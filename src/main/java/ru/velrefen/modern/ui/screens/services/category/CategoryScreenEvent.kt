/*
 * Lists the actions CategoryScreen emits. Because the interface is sealed, a when over it can be
 * exhaustive.
 */
package ru.velrefen.modern.ui.screens.services.category

import ru.velrefen.domain.models_old.Service

sealed interface CategoryScreenEvent {
    data object OnBackPressed: CategoryScreenEvent
    data object OnHideErrorDialog: CategoryScreenEvent
    data class OnLinkClick(val url: String): CategoryScreenEvent
    data class OnCategoryClick(val service: Service): CategoryScreenEvent
    /**
     * Carries the wanted new state, already negated by the screen, rather than a bare toggle
     * request.
     */
    data class OnChangeDescriptionExpandedState(val isExpanded: Boolean): CategoryScreenEvent
}
