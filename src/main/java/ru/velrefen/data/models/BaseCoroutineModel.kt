/*
 * Base for models that launch coroutines on the IO dispatcher. Any uncaught failure is converted
 * by NetworkErrorsHandler and passed to the error listener on the main thread.
 */
package ru.velrefen.data.models

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.modern.data.network.utils.NetworkErrorsHandler

abstract class BaseCoroutineModel {

    @JvmField protected var onErrorListener: MVC.ModelOperationsNew.OnErrorListener? = null
    protected fun setOnErrorListener(listener: MVC.ModelOperationsNew.OnErrorListener?) { onErrorListener = listener }
    protected open fun getOnErrorListener() = onErrorListener

    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.let {
            val error = NetworkErrorsHandler().handleError(exception)
            // The failure may arrive on a worker thread, so delivery is posted to the main looper.
            // A null listener drops the error.
            Handler(Looper.getMainLooper()).post { onErrorListener?.onError(error) }
        }
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the other coroutines in this scope.
     */
    @JvmField protected val modelScope = CoroutineScope(SupervisorJob().plus(Dispatchers.IO).plus(exceptionHandler))
    protected fun getModelScope() = modelScope
}
