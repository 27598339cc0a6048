/*
 * Holds the observable state that BaseActivity watches: a loading flag, errors and icon messages,
 * all posted with postValue so any thread may call these methods. The first secondary constructor
 * stores loginModel. The second accepts the older model type and drops it. handleError combines
 * the steps: it clears loading, then shows the error unless told to dismiss it.
 */
package ru.velrefen.app.screens._base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.velrefen.data.ModelError
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.core.data.errors.ErrorModelNew

abstract class BaseViewModel() : ViewModel() {

    /**
     * Set only by the first secondary constructor. Reading it after the other constructors throws
     * UninitializedPropertyAccessException.
     */
    protected open lateinit var loginModel: LoginModelOperations

    constructor(loginModel: LoginModelOperations) : this() { this.loginModel = loginModel }

    /** View models of the older screens pass the older model and keep no reference to it. */
    constructor(@Suppress("UNUSED_PARAMETER") loginModel: ru.velrefen.domain.interactor.LoginModelOperations) : this()

    var responseError = MutableLiveData<ModelError>()

    var responseErrorNew = MutableLiveData<ErrorModelNew>()

    /**
     * The JvmName avoids a JVM signature clash between this getter and the isLoading() function
     * below.
     */
    @get:JvmName("getLoading")
    var isLoading = SingleLiveEvent<Boolean>()

    var iconMessage = SingleLiveEvent<ErrorModelNew>()

    fun isLoading(): SingleLiveEvent<Boolean> = isLoading

    fun isLoading(isLoading: Boolean) {
        // postValue delivers on the main thread later. If several posts arrive before dispatch,
        // only the last is kept.
        this.isLoading.postValue(isLoading)
    }

    fun showIconMessage(title: String, message: String) {
        iconMessage.postValue(ErrorModelNew(title, message))
    }

    fun showIconMessage(modelError: ErrorModelNew) {
        iconMessage.postValue(modelError)
    }

    fun showResponseError(responseError: ErrorModelNew) {
        responseErrorNew.postValue(responseError)
    }

    fun handleError(
        modelError: ErrorModelNew,
        dismissError: Boolean = false,
        onShowError: ((ErrorModelNew) -> Unit)? = null
    ) {
        // Loading is cleared even when the error is dismissed. onShowError runs only when the
        // message is actually shown.
        isLoading(false)
        if (!dismissError) {
            showIconMessage(modelError)
            onShowError?.invoke(modelError)
        }
    }
}
