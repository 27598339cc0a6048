/*
 * Events the services screen sends through one onEvent callback. Each is a data class or data
 * object, so equal events compare equal. ServicesListLoaded sends OnServiceCardClick with the
 * clicked card's serviceId.
 */
package ru.velrefen.modern.ui.screens.services

import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.Service

sealed interface ServicesScreenEvent {
    data class OnServiceCardClick(val serviceId: Long) : ServicesScreenEvent
    data object ShowAddressSelector : ServicesScreenEvent
    data object HideAddressSelector : ServicesScreenEvent
    data object OnRefresh : ServicesScreenEvent
    data class SetSelectedAddress(val selectedAddress: ConfigurationItem) : ServicesScreenEvent
    data class SetSelectedRootCategory(val serviceId: Long?) : ServicesScreenEvent
    data class OnSearchQueryChanged(val query: String) : ServicesScreenEvent
    /**
     * Carries the chosen service together with an address id and an origin, both nullable.
     */
    data class OnServiceFromSearchSelected(
        val service: Service,
        val selectedAddressId: Long?,
        val from: String?,
    ) : ServicesScreenEvent
    data object OnHideErrorDialog : ServicesScreenEvent
}
