/*
 * Because the interface is sealed, a when over these effects is exhaustive with its two cases.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

/**
 * Одноразовые сайд-эффекты экрана отзыва.
 */
sealed interface VelrefenAppReviewSideEffect {

    data object BackPressed : VelrefenAppReviewSideEffect

    /**
     * Carries the request id as a Long.
     */
    data class NavigateToRequest(
        val requestId: Long,
    ) : VelrefenAppReviewSideEffect
}
