// Stand-in for the RuStore push SDK (ru.rustore.sdk:pushclient): only the members this app calls.
// A device push service cannot be had here, so getToken fails as the real client does without
// the service, and push is reported unavailable; no network.
package ru.rustore.sdk.pushclient

import android.app.Application
import ru.rustore.sdk.core.feature.model.FeatureAvailabilityResult
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.pushclient.messaging.exception.RuStorePushClientException

object RuStorePushClient {

    private const val NO_SERVICE = "RuStore push service is not available on this device"

    /**
     * The project id is accepted and not used, since no service is there to register with.
     */
    fun init(application: Application, projectId: String) = Unit

    fun getToken(): Task<String> = Task.failure(RuStorePushClientException(NO_SERVICE))

    fun checkPushAvailability(): Task<FeatureAvailabilityResult> =
        Task.success(FeatureAvailabilityResult.Unavailable(RuStorePushClientException(NO_SERVICE)))
}
