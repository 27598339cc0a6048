/*
 * Declares the closed set of one-off events a category screen can emit: show debt info, show or
 * describe a service, scroll to a service, and toggle the full subcategory description.
 */
package ru.velrefen.modern.ui.screens.services.category

import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.Service

sealed class CategorySideEffect {
    object ShowDebtInfoSideEffect : CategorySideEffect()

    data class ShowServiceSideEffect(
        val service: Service?
    ) : CategorySideEffect()

    data class ScrollToServiceSideEffect(
        val service: Service,
        val SCROLL_DELAY_MS: Int
    ) : CategorySideEffect()

    data class ShowServiceInfoSideEffect(
        val service: Service?,
        val configurationItem: ConfigurationItem?
    ) : CategorySideEffect()

    data class ShowFullSubcategoryDescriptionSideEffect(
        val showFullSubcategoryDescription: Boolean
    ) : CategorySideEffect()
}
