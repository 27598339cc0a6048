/*
 * Sends checkpoint requests and transport lookups to the server and reports the results to
 * listeners on the main thread. createRequest uploads any photos first, then posts the request
 * from a coroutine. getTransportInfo uses RetrofitManager's global service with an enqueued
 * callback, not the injected one. Failed coroutine calls are turned into error models by
 * ErrorParser.
 */
package ru.velrefen.modern.data.model

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import ru.velrefen.app.retrofit.RetrofitCallbackNew
import ru.velrefen.app.retrofit.RetrofitManager
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.models.BaseCoroutineModel
import ru.velrefen.domain.interactor.KppRequestModelOperations
import ru.velrefen.domain.models.TransportServerModel
import ru.velrefen.helpers.FilesHelper
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.data.network.utils.ErrorParser

class KppRequestModel @Inject constructor(
    private val apiService: APIMethodsNew
) : BaseCoroutineModel(), KppRequestModelOperations {

    /**
     * A null request, or an upload that reports null files, ends silently, with neither listener
     * called.
     */
    override fun createRequest(request: NewKppRequestModel?, createRequestListener: KppRequestModelOperations.CreateRequestListener, onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        request?.let { request ->
            if (request.photosToUpload.isNotEmpty()) {
                // Photos are uploaded first so their parts can be sent with the request under the
                // field name fieldsFiles.
                FilesHelper.uploadFiles(request.photosToUpload, "fieldsFiles", object : FilesHelper.UploadMultipartListener {
                    override fun onLoaded(files: List<MultipartBody.Part>?) {
                        files?.let {
                            createRequest(it, request, createRequestListener, onErrorListener)
                        }
                    }
                }, onErrorListener)
            } else {
                createRequest(null, request, createRequestListener, onErrorListener)
            }
        }
    }

    private fun createRequest(files: List<MultipartBody.Part>?, request: NewKppRequestModel, createRequestListener: KppRequestModelOperations.CreateRequestListener, onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        setOnErrorListener(onErrorListener)
        // The call runs on the IO dispatcher, and the result moves to Main before any listener is
        // called.
        modelScope.launch(Dispatchers.IO) {
            val response = apiService.createKppRequest(files, NewKppRequestServerModel(request))
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    createRequestListener.onCreated(response.body())
                } else {
                    onErrorListener.onError(ErrorParser.parseError(response))
                }
            }
        }
    }

    override fun getTransportInfo(number: String, transportInfoListener: KppRequestModelOperations.TransportInfoListener, onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        // Unlike the other calls, this one does not register onErrorListener with the base model;
        // errors arrive only through the callback's onError.
        RetrofitManager.getAPIService().getTransportInfo(number).enqueue(object : RetrofitCallbackNew<TransportServerModel>() {
            override fun onSuccess(call: Call<TransportServerModel>?, response: Response<TransportServerModel>?) {
                // A missing body is still passed to the Transport constructor, so the listener is
                // called even when the server returned nothing.
                transportInfoListener.onLoaded(Transport(response?.body()))
            }

            override fun onError(responseError: ErrorModelNew?) {
                onErrorListener.onError(responseError)
            }
        })
    }

    override fun getTransports(query: String, transportInfoListener: KppRequestModelOperations.TransportsListListener, onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // The arguments 0 and 30 are fixed, so identical queries always request the same
            // results.
            val response = apiService.getTransports(query, 0, 30)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // If the body or its results are null, the listener receives null rather than
                    // an empty list.
                    transportInfoListener.onLoaded(response.body()?.results?.map { Transport(it) })
                } else {
                    onErrorListener.onError(ErrorParser.parseError(response))
                }
            }
        }
    }
}
