/*
 * Gives models a coroutine scope on the IO dispatcher, routing uncaught failures through
 * NetworkErrorsHandler to an error listener.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ru.velrefen._legacy.utils.NetworkErrorsHandler
import ru.velrefen.app.screens._base.controller.MVC

abstract class BaseCoroutineModel {

    @JvmField protected var onErrorListener: MVC.ModelOperationsNew.OnErrorListener? = null
    protected fun setOnErrorListener(listener: MVC.ModelOperationsNew.OnErrorListener?) { onErrorListener = listener }
    protected open fun getOnErrorListener() = onErrorListener

    /**
     * The listener is read at failure time; if none is set, the error is dropped.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onErrorListener?.onError(NetworkErrorsHandler(). handleError(throwable))
    }

    /**
     * SupervisorJob stops one failed coroutine from cancelling its siblings.
     */
    @JvmField protected val modelScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler)
    protected fun getModelScope() = modelScope
}
