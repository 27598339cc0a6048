/*
 * Turns a finished Retrofit call for a list of attached files into exactly one listener callback,
 * run as a suspend lambda that receives a coroutine scope.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.domain.models.AttachedFile
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class RequestModelGetPhotosClosure1x1(
    private val response: Response<List<AttachedFile>>,
    private val getPhotosListener: RequestModelOperations.GetPhotosListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // isSuccessful is true only for HTTP 2xx codes, and the scope argument is never used.
        if (response.isSuccessful) {
            // The body may be null even on success, and it is passed on unchanged.
            getPhotosListener.onLoad(response.body())
        } else {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
