/*
 * Applies a phone lookup result as the app's server endpoint. From a successful response, the
 * first instance's url is stored in local settings and as new brand settings on the model. The
 * listener is then notified, and after that the model reloads its toggle list. A failed response
 * becomes a parsed error for the error listener.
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

/**
 * Takes the url of the first received instance as the endpoint, notifies the listener
 * and reloads the toggle list; an unsuccessful response is reported as an error.
 */
internal class LoginModelGetInstancesByPhoneClosure1x1(
    private val response: Response<List<Instance>>?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
    private val model: LoginModel,
    private val instancesByPhoneListener: LoginModelOperations.InstancesByPhoneListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            val instances = response.body()

            // Only the first instance counts, and it must have a non-empty url. For example, with
            // two instances whose first url is empty, nothing is applied even if the second has a
            // url.
            if (instances?.isNotEmpty() == true && instances.get(0) != null && instances.get(0).url != null && instances.get(0).url!!.length > 0) {
                val url = instances[0].url!!
                LocalSettingsHelper.endpoint = url
                val brandSettings = BrandSettings(url)
                model.configManager.applicationSettings.brandSettings = brandSettings
                instancesByPhoneListener?.onInstanceReceived()
                model.loadToggleList()
            }
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
