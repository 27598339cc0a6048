/*
 * Applies a brand-name lookup result as the app's server endpoint. On success with a body, the
 * instance url is first written to local settings. It is then wrapped in new brand settings on the
 * model's application settings and passed to analytics. Only after that is it delivered to the
 * listener. A failed response is parsed into an error.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.settings.BrandSettings
import ru.velrefen.domain.models_old.Instance
import ru.velrefen.helpers.analytics.AnalyticsHelper

/**
 * Stores the received instance url as the endpoint of settings, brand and analytics,
 * then delivers it; an unsuccessful response is reported as an error.
 */
internal class LoginModelGetInstancesByBrandNameClosure1x1(
    private val response: Response<Instance>?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
    private val model: LoginModel,
    private val instancesByBrandNameListener: LoginModelOperations.InstancesByBrandNameListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            val instance = response.body()
            // A successful response with a null body changes nothing and calls no listener.
            if (instance != null) {
                LocalSettingsHelper.endpoint = instance.url!!
                val brandSettings = BrandSettings(instance.url!!)
                model.configManager.applicationSettings.brandSettings = brandSettings
                AnalyticsHelper.setEndpoint(instance.url)
                // The listener is called only after all three stores hold the new url.
                instancesByBrandNameListener?.onInstanceReceived(instance.url)
            }
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
