/*
 * Events the subcategory screen's UI sends: going back, dismissing the error dialog, and choosing
 * a service, which carries an optional configuration item id and source.
 */
package ru.velrefen.modern.ui.screens.services.subcategory

import ru.velrefen.domain.models_old.Service

sealed interface SubcategoryScreenEvent {
    data object OnBackPressed : SubcategoryScreenEvent
    data object OnHideErrorDialog : SubcategoryScreenEvent

    data class OnSubcategorySelected(
        val service: Service,
        val configurationItemId: Long?,
        val source: String?,
    ) : SubcategoryScreenEvent
}
