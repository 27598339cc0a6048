/*
 * Retrofit callback for an ESIA-style authorization request. When a response arrives with a
 * non-blank token, it stores that token as both the temporary and the main auth token in
 * LocalRepository and passes the auth object on. If the body is missing or the token is blank, it
 * reports that no token was found. Errors from the base callback are forwarded unchanged.
 */
package ru.velrefen.data.models

import retrofit2.Call
import retrofit2.Response
import ru.velrefen.app.retrofit.RetrofitCallbackNew
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.LocalRepository
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.EsiaAuth

class LoginModelEsiaAuthClosure internal constructor(
    private val onEsiaAuthListener: LoginModelOperations.OnEsiaAuthListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : RetrofitCallbackNew<EsiaAuth>() {

    override fun onSuccess(call: Call<EsiaAuth>?, response: Response<EsiaAuth>?) {
        // A null response does nothing, so neither listener is called.
        response?.let {
            val auth = response.body()
            // A token made only of spaces counts as blank. For example, "  " leads to
            // onNotFinderToken.
            if (auth != null && !auth.token.isBlank()) {
                // Both token fields are set before the listener runs, so they are already
                // populated when onFinderToken is called.
                LocalRepository.getInstance().tmpAuthToken = response.body()?.token
                LocalRepository.getInstance().authToken = response.body()?.token
                onEsiaAuthListener?.onFinderToken(auth)
            } else {
                onEsiaAuthListener?.onNotFinderToken()
            }
        }
    }

    override fun onError(responseError: ErrorModelNew?) {
        // The error model, which may be null, is passed through without being changed.
        onErrorListener?.onError(responseError)
    }
}
