package ru.velrefen._legacy.data.models

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.models_old.request.FactorRequest
import ru.velrefen.domain.models_old.request.FindAccountRequest
import ru.velrefen.domain.models_old.request.ResetPasswordRequest

/**
 * Each operation launches one coroutine in modelScope and delivers its outcome through the
 * listeners given to that call. The listeners may be null.
 */
class LoginModel(private val apiService: APIMethods) :
    BaseCoroutineModel(),
    LoginModelOperations {


    companion object {
        private var sTAG = "M:Login - "
    }

    /**
     * Callback taking a numeric error code and a list of messages. It is separate from the MVC
     * listener type these methods accept.
     */
    interface OnErrorListener{
        fun onError(errorCode: Int, msgs: List<String>)
    }
    
    override fun getOnErrorListener(): MVC.ModelOperationsNew.OnErrorListener? {
        return onErrorListener
    }

    // Send Second Factor Request

    override fun sendSecondFactorCode(factor: FactorRequest,
                             sendCodeSuccessListener: LoginModelOperations.SendCodeToConfirmListener?,
                             onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {
        // The error listener is stored on the model before launching, so getOnErrorListener
        // returns the listener of the most recent call, even while an earlier request is still in
        // flight.
        setOnErrorListener(onErrorListener)

        modelScope.launch {

                val result = apiService.sendSecondFactorCode(factor)

            // The network call runs on the model scope's dispatcher; the result is handed back on
            // Main so listeners can touch views. The closure object is passed as the coroutine
            // context element and carries the result and both listeners.
            withContext(
                Dispatchers.Main,
                LoginModelSendSecondFactorCodeClosure1x1(
                    result,
                    sendCodeSuccessListener,
                    onErrorListener
                )
            )
        }
    }

    override fun sendSecondFactorCodePreLogin(factor: FactorRequest,
                             sendCodeSuccessListener: LoginModelOperations.SendCodeToConfirmListener?,
                             onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {
        setOnErrorListener(onErrorListener)

        modelScope.launch {

                // A missing access token is sent as an empty string rather than skipping the call,
                // so the request always goes out and the server decides how to answer.
                val token = LocalSettingsHelper.accessToken ?:""
                val result = apiService.sendSecondFactorCodePreLogin(token, factor)
                withContext(
                    Dispatchers.Main,
                    LoginModelSendSecondFactorCodePreLoginClosure1x1(
                        result,
                        sendCodeSuccessListener,
                        onErrorListener
                    )
                )
        }
    }

    override fun sendResetPasswordCode(login: ResetPasswordRequest,
                              sendResetPasswordCodeSuccessListener: LoginModelOperations.
                                  SendResetPasswordCodeSuccessListener?,
                              onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {

        setOnErrorListener(onErrorListener)

        modelScope.launch {
            val result = apiService.sendResetPasswordCode(login)

                // The original request is passed along with the result, so the success path can
                // still use the login that was asked about.
                withContext(
                    Dispatchers.Main,
                    LoginModelSendResetPasswordCodeClosure1x1(
                        result,
                        login,
                        sendResetPasswordCodeSuccessListener,
                        onErrorListener
                    )
                )
        }
    }

    //Check Reset Password Code

    override fun checkResetPasswordCode(code: ResetPasswordRequest,
                             checkResetPasswordCodeSuccessListener: LoginModelOperations.CheckResetPasswordCodeSuccessListener?,
                             onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {

        setOnErrorListener(onErrorListener)

        modelScope.launch {

            // Same empty-string fallback as the pre-login factor call: the check proceeds without
            // a stored token.
            val token = LocalSettingsHelper.accessToken ?: ""
            val result =
                apiService.checkResetPasswordCode(
                    token, code)

            withContext(
                Dispatchers.Main,
                LoginModelCheckResetPasswordCodeClosure1x1(
                    result,
                    checkResetPasswordCodeSuccessListener,
                    onErrorListener
                )
            )
        }
    }

    override fun checkLs(request: FindAccountRequest,
                          checkLsSuccessListener: LoginModelOperations.ActionSuccessListener?,
                          onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {

        setOnErrorListener(onErrorListener)

        modelScope.launch {

                val token = LocalSettingsHelper.accessToken ?: ""
                val result = apiService.checkLs(token, request)
            withContext(
                Dispatchers.Main,
                LoginModelCheckLsClosure1x1(
                    result,
                    checkLsSuccessListener,
                    onErrorListener
                )
            )

        }
    }


}
