/*
 * Applies the instance returned for a brand name. On success with a url, it stores the url as the
 * repository endpoint, rebuilds the model's brand settings from it, records it for analytics, and
 * then notifies the listener. Failures are parsed into an error for the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.LocalRepository
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.Instance
import ru.velrefen.helpers.AnalyticsHelper
import ru.velrefen.modern.data.model.settings.BrandSettings
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelGetInstancesByBrandNameClosure1x1(
    private val response: Response<Instance>?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
    private val model: ru.velrefen.data.models.LoginModel,
    private val listener: LoginModelOperations.InstancesByBrandNameListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            val instance = response.body()
            // A successful response without a body or url notifies no listener.
            if (instance?.url != null) {
                // These three stores happen before the listener is called, so by then the
                // endpoint, the brand settings and the analytics endpoint all hold the new url.
                LocalRepository.getInstance().endpoint = instance.url
                model.configManager.applicationSettings.brandSettings = BrandSettings(instance.url!!)
                AnalyticsHelper.setEndpoint(instance.url)
                listener?.onInstanceReceived(instance.url)
            }
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
