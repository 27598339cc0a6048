/*
 * Sends app events to Amplitude, with the client initialised once per instance using the API key
 * from string resources and logging disabled. Each trackEvent first updates user properties,
 * setting non-null values and unsetting keys whose value is null. It then logs the event with its
 * null-valued properties dropped.
 */
package ru.velrefen.helpers.analytics

import android.content.Context
import android.util.Log
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import org.json.JSONObject
import ru.velrefen.App
import ru.velrefen.R

private const val USER_PROPERTY_INSTANCE_ID = "instance_id"

class AnalyticsProviderImpl(context: Context) : AnalyticsProvider {
    private val amplitude = Amplitude.getInstance()
        .initialize(context, context.getString(R.string.var_amplitude_api_key))
        .enableLogging(false)
        .setLogLevel(Log.VERBOSE)

    override fun trackEvent(event: AppEvent) {
        // The default properties sit on the right of the plus, so instance_id overrides any key of
        // the same name from the event.
        amplitude.setUserProperties(event.userProperties + getDefaultUserProperties())
        amplitude.logEvent(event.eventName, event.eventProperties)
    }

    private fun AmplitudeClient.setUserProperties(userProperties: Map<String, Any?>) {
        // Null values are split out here because they are sent as explicit unsets through an
        // Identify rather than as JSON values.
        setUserProperties(JSONObject(userProperties.filterValues { it != null }))

        val unsetUserProperties = Identify()

        userProperties
            .filterValues { it == null }
            .forEach { unsetUserProperties.unset(it.key) }

        identify(unsetUserProperties)
    }

    private fun AmplitudeClient.logEvent(
        eventName: String,
        eventProperties: Map<String, Any?>,
    ) {
        logEvent(eventName, JSONObject(eventProperties.filterValues { it != null }))
    }

    private fun getDefaultUserProperties(): Map<String, Any?> = buildMap {
        put(USER_PROPERTY_INSTANCE_ID, App.routerContext)
    }
}
