/*
 * Declares the sink that receives AppEvent instances for tracking.
 */
package ru.velrefen.helpers.analytics

interface AnalyticsProvider {
    fun trackEvent(event: AppEvent)
}
