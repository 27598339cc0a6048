/*
 * Describes the one-off navigations the requests screen can ask for; each variant carries just the
 * identifiers its target needs, and being sealed keeps handling exhaustive.
 */
package ru.velrefen.modern.ui.screens.requests

sealed interface RequestsScreenSideEffect {
    class NavigateToChatScreen(val requestId: Long) : RequestsScreenSideEffect

    /**
     * Here configurationItemId may be null, unlike in NavigateToNewRequest, where it is required.
     */
    class NavigateToRequestInvoicesScreen(
        val requestId: Long,
        val configurationItemId: Long?
    ) : RequestsScreenSideEffect

    class NavigateToRevisionScreen(val requestId: Long) : RequestsScreenSideEffect

    class NavigateToNewRequest(
        val serviceId: Long,
        val systemServiceName: String,
        val configurationItemId: Long,
    ) : RequestsScreenSideEffect

    class NavigateToRequestScreen(
        val requestId: Long,
        val isCompletedRequest: Boolean,
    ) : RequestsScreenSideEffect
}
