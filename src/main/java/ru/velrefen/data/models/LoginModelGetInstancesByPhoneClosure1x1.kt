/*
 * Applies the instances found for a phone number. From a successful, non-empty list it takes the
 * first entry's url. If that url is non-empty, it becomes the repository endpoint and the basis of
 * new brand settings, the listener is notified, and the model starts loading the toggle list. An
 * unsuccessful response is parsed into an error for the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.LocalRepository
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.Instance
import ru.velrefen.modern.data.model.settings.BrandSettings
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelGetInstancesByPhoneClosure1x1(
    private val response: Response<List<Instance>>?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
    private val model: ru.velrefen.data.models.LoginModel,
    private val listener: LoginModelOperations.InstancesByPhoneListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            val instanceList = response.body()
            // A null body, an empty list, or a first entry with a null or empty url ends here
            // without calling any listener and without loading toggles.
            if (instanceList != null) {
                // Only the first instance found for the phone is used
                if (instanceList.isNotEmpty() && instanceList[0] != null) {
                    if (instanceList[0].url != null) {
                        val url = instanceList[0].url
                        if (!url.isNullOrEmpty()) {
                            LocalRepository.getInstance().endpoint = url
                            model.configManager.applicationSettings.brandSettings = BrandSettings(url)
                            listener?.onInstanceReceived()
                            model.loadToggleList(null, null)
                        }
                    }
                }
            }
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
