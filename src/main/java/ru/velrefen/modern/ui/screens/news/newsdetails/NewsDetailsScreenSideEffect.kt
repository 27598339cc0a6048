/*
 * Defines a closed set of side effects for the news details screen: opening a document or image by
 * URL, a posted comment, going back, and navigating to a new request or to a service.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import ru.velrefen.domain.models_old.Service

sealed interface NewsDetailsScreenSideEffect {
    class OpenDocument(val url: String) : NewsDetailsScreenSideEffect
    class OpenImage(val url: String) : NewsDetailsScreenSideEffect
    object NewCommentPosted : NewsDetailsScreenSideEffect
    data object BackPressed : NewsDetailsScreenSideEffect
    class NavigateToNewRequest(val serviceId: Long, val configurationItemId: Long) : NewsDetailsScreenSideEffect
    /**
     * Unlike NavigateToNewRequest, every field here except serviceId may be null.
     */
    class NavigateToNewKppCreateRequest(
        val serviceId: Long,
        val systemServiceName: String?,
        val source: String?,
        val configurationItemId: Long?
    ) : NewsDetailsScreenSideEffect
    class NavigateToService(val service: Service, val configurationItemId: Long) : NewsDetailsScreenSideEffect
}
