/*
 * Turns a raw HTTP response body into a Service by parsing its JSON text with Gson, or returns
 * null when the body text is empty.
 */
package ru.velrefen.data.repository.services

import com.google.gson.Gson
import okhttp3.ResponseBody
import ru.velrefen.domain.models_old.Service

internal object ServicesRepositoryImplGetServicesForUtilitiesClosure3 : (ResponseBody) -> Service? {

    // An empty body yields no service
    override fun invoke(responseBody: ResponseBody): Service? {
        val json = responseBody.string()
        return if (json.isNotEmpty()) Gson().fromJson(json, Service::class.java) else null
    }
}
