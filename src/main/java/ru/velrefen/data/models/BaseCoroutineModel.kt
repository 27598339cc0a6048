package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.modern.data.network.utils.NetworkErrorsHandler

abstract class BaseCoroutineModel {

    protected var onErrorListener: MVC.ModelOperationsNew.OnErrorListener? = null

    /**
     * Routes any uncaught coroutine failure through NetworkErrorsHandler to the listener; if none
     * is set, the error is dropped.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.let {
            onErrorListener?.onError(
                NetworkErrorsHandler().handleError(exception)
            )
        }
    }

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings; work runs on the IO
     * dispatcher.
     */
    protected val modelScope = CoroutineScope(SupervisorJob().plus(Dispatchers.IO).plus(exceptionHandler))
}
