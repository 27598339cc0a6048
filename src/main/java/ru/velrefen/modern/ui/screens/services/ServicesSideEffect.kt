/*
 * One-shot events the services screen raises for its host to act on: four navigation targets
 * carrying a service id and its context, plus a request to hide the keyboard. Because the
 * interface is sealed, a `when` over it can be exhaustive.
 */
package ru.velrefen.modern.ui.screens.services

import ru.velrefen.domain.models_old.Service

sealed interface ServicesSideEffect {
    data class NavigateToNewRequest(
        val serviceId: Long,
        val systemServiceName: String?,
        val source: String?,
        val configurationItemId: Long?
    ) : ServicesSideEffect

    data class NavigateToNewKppCreateRequest(
        val serviceId: Long,
        val systemServiceName: String?,
        val source: String?,
        val configurationItemId: Long?
    ) : ServicesSideEffect

    data class NavigateToServiceInfoScreen(
        val serviceId: Long,
        val systemServiceName: String?,
        val source: String?,
        val configurationItemId: Long?
    ) : ServicesSideEffect

    /**
     * Unlike the other three navigation events, this one carries a nullable Service and a non-null
     * focusedServiceId instead of the system service name and source.
     */
    data class NavigateToCategory(
        val serviceId: Long,
        val fakeService: Service?,
        val focusedServiceId: Long,
        val configurationItemId: Long?
    ) : ServicesSideEffect

    data object HideKeyboard : ServicesSideEffect
}
