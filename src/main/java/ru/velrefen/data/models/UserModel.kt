/*
 * Carries out user-profile operations against a network API. Each public method stores the given
 * error listener, launches a coroutine in the model scope, builds a request object where one is
 * needed and awaits the matching apiService call. It then switches to the main dispatcher and
 * passes the result and both listeners to a block made for that operation. No method returns a
 * value, so outcomes reach the caller only through the listeners. The calls need no fixed order,
 * but cancelUpdateEmail expects a user whose new unconfirmed email is set.
 */
package ru.velrefen.data.models

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.velrefen.app.screens._base.controller.MVC.ModelOperationsNew.OnErrorListener
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.domain.models.VerificationData
import ru.velrefen.domain.models.request.EmailRequest
import ru.velrefen.domain.models.request.EsiaAuthRequest
import ru.velrefen.domain.models.request.UpdateUserNameRequest
import ru.velrefen.domain.models.user.DeviceAddress
import ru.velrefen.modern.data.model.User
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.data.network.dto.registration.CodeConfirmationType
import ru.velrefen.modern.data.network.dto.request.UpdatePhoneRequest

/**
 * The API client comes in through constructor injection and is the only field this class declares;
 * error-listener handling comes from the inherited setOnErrorListener.
 */
class UserModel @Inject constructor(
    private val apiService: APIMethodsNew
) : BaseCoroutineModel(), UserModelOperations {

    override fun getUserInfo(
        userInfoListener: UserModelOperations.UserInfoListener, onErrorListener: OnErrorListener
    ) {
        // The error listener is registered before the coroutine is launched, so it is in place
        // before the request starts; every method below repeats this as its first step.
        setOnErrorListener(onErrorListener)
        getModelScope().launch {
            val result = apiService.getUser()
            // withContext takes Dispatchers.Main as its context and the closure object as the
            // suspend block to run there, so listener callbacks run on the main thread even though
            // the API call ran on the model scope's dispatcher.
            withContext(
                Dispatchers.Main,
                UserModelGetUserInfoClosure1x1(result, userInfoListener, onErrorListener)
            )
        }
    }

    override fun saveUserInfo(
        id: Long, deviceAddress: DeviceAddress,
        saveInfoListener: UserModelOperations.SaveInfoListener, onErrorListener: OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        getModelScope().launch {
            // The id and address go to the API unchanged, as two separate arguments rather than
            // one request object.
            val result = apiService.saveUserInfo(id, deviceAddress)
            withContext(
                Dispatchers.Main,
                UserModelSaveUserInfoClosure1x1(result, saveInfoListener, onErrorListener)
            )
        }

    }

    override fun updateUserName(
        user: User,
        listener: UserModelOperations.ActionSuccessListener,
        onErrorListener: OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        getModelScope().launch {
            // Only the first, middle and last name are copied out of User, so changes to other
            // User fields are not sent by this call.
            val request =
                UpdateUserNameRequest(user.firstName, user.middleName, user.lastName)
            val result = apiService.updateUserName(request)
            withContext(
                Dispatchers.Main,
                UserModelUpdateUserNameClosure1x1(
                    result, listener, onErrorListener
                )
            )
        }

    }

    override fun updatePhone(
        phone: String, confirmType: CodeConfirmationType,
        listener: UserModelOperations.ActionSuccessListener,
        onErrorListener: OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        getModelScope().launch {
            // The phone number and the confirmation type travel together in one
            // UpdatePhoneRequest.
            val request = UpdatePhoneRequest(phone, confirmType)
            val result = apiService.updatePhone(request)
            withContext(
                Dispatchers.Main,
                UserModelUpdatePhoneClosure1x1(result, listener, onErrorListener)
            )
        }

    }

    override fun updateEmail(
        email: String,
        listener: UserModelOperations.ActionSuccessListener,
        onErrorListener: OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        getModelScope().launch {
            // The same EmailRequest type is used here and in cancelUpdateEmail, so the two calls
            // differ only in the API method they reach.
            val request =
                EmailRequest(email)
            val result = apiService.updateEmail(request)
            withContext(
                Dispatchers.Main,
                UserModelUpdateEmailClosure1x1(
                    result, listener, onErrorListener
                )
            )
        }
    }

    override fun cancelUpdateEmail(
        user: User,
        listener: UserModelOperations.ActionSuccessListener,
        onErrorListener: OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        getModelScope().launch {
            // The unconfirmed address is read inside the coroutine when it runs, not when the
            // method is called. If it is null, !! throws a NullPointerException there, and the API
            // is never called.
            val email = user.newNotConfirmedEmail!!

            val request = EmailRequest(email)
            val result = apiService.cancelUpdateEmail(request)
            withContext(
                Dispatchers.Main,
                UserModelCancelUpdateEmailClosure1x1(
                    result, listener, onErrorListener
                )
            )
        }

    }

    override fun getUserFiles(
        page: Int, size: Int,
        userFilesListener: UserModelOperations.UserFilesListener,
        onErrorListener: OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        getModelScope().launch {
            // page and size are passed through as given, and the first argument is always null in
            // this call.
            val result = apiService.getUserFiles(null, page, size)
            withContext(
                Dispatchers.Main,
                UserModelGetUserFilesClosure1x1(
                    result, userFilesListener, onErrorListener
                )
            )
        }


    }

    override fun autoVerification(
        verificationData: VerificationData,
        verificationListener: UserModelOperations.VerificationListener,
        onErrorListener: OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        getModelScope().launch {
            // verificationData goes to the API as it is, without being wrapped in a request
            // object.
            val result = apiService.autoVerification(verificationData)
            withContext(
                Dispatchers.Main,
                UserModelAutoVerificationClosure1x1(
                    result, verificationListener, onErrorListener
                )
            )
        }
    }

    override fun deleteProfile(
        deleteProfileListener: UserModelOperations.OnDeleteProfileListener,
        onErrorListener: OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        getModelScope().launch {
            // Deleting the profile takes no input, so the only data that reaches the closure is
            // the API result and the two listeners.
            val result = apiService.deleteProfile()
            withContext(
                Dispatchers.Main,
                UserModelDeleteProfileClosure1x1(
                    result, deleteProfileListener, onErrorListener
                )
            )
        }

    }

    override fun bindEsia(
        code: String, redirectedUrl: String,
        onEsiaBindListener: UserModelOperations.OnEsiaBindListener, onErrorListener: OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        getModelScope().launch {
            // The authorization code and the redirect URL are wrapped together in one
            // EsiaAuthRequest.
            val request = EsiaAuthRequest(code, redirectedUrl)
            val result = apiService.bindEsia(request)
            withContext(
                Dispatchers.Main,
                UserModelBindEsiaClosure1x1(
                    result, onEsiaBindListener, onErrorListener
                )
            )
        }

    }

    override fun unbindEsia(
        onEsiaUnBindListener: UserModelOperations.OnEsiaUnBindListener,
        onErrorListener: OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        getModelScope().launch {
            // Unbinding sends no arguments, and its result goes to the closure on Main along with
            // both listeners.
            val result = apiService.unbindEsia()
            withContext(
                Dispatchers.Main,
                UserModelUnbindEsiaClosure1x1(
                    result, onEsiaUnBindListener, onErrorListener
                )
            )
        }
    }


}
