/*
 * Sends app events to AppMetrica. The constructor activates the SDK with an API key read from
 * string resources, with logs on and a session timeout of 15. trackEvent forwards each event's
 * name and properties, but only if activation finished without an exception; otherwise events are
 * silently ignored.
 */
package ru.velrefen.helpers.analytics.appmetrica

import android.content.Context

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

import ru.velrefen.R
import ru.velrefen.helpers.analytics.AnalyticsProvider
import ru.velrefen.helpers.analytics.AppEvent

import timber.log.Timber

class AppMetricAnalyticsProviderImpl(context: Context) : AnalyticsProvider {

    private var isAppMetricActive: Boolean = false

    init {
        try {
            val config =
                AppMetricaConfig.newConfigBuilder(context.getString(R.string.appmetrica_api_key))
                    .withLogs()
                    .withSessionTimeout(15).build()

            AppMetrica.activate(context, config)
            AppMetrica.setDataSendingEnabled(true)
            // Set last, so the flag is true only when both activation calls returned normally.
            isAppMetricActive = true
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun trackEvent(event: AppEvent) {
        if (isAppMetricActive) {
            AppMetrica.reportEvent(
                event.eventName, event.eventProperties
            )
        }
    }

    companion object {
        const val LOG_TAG = "YandexAppMetric"
    }
}
