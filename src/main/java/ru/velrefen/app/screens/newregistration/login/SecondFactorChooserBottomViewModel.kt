/*
 * Handles the user's pick of a second authentication factor. With no factor list set, the pick is
 * bound on the server through one of two calls: bindAuthFactor for a registered device with no
 * login and password held, otherwise bindAuthFactorPreLogin. Either call posts its result as a
 * (factor, confirmed) pair and stores a returned TOTP secret locally. With a list set, no request
 * is made and the pick is only posted for the screen to act on.
 */
package ru.velrefen.app.screens.newregistration.login

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.domain.models_old.request.FactorRequest

@HiltViewModel
class SecondFactorChooserBottomViewModel @Inject constructor(
    loginModel: LoginModelOperations,
) : BaseViewModel(loginModel) {

    /**
     * Both stay null unless the caller sets them; both null or empty, on a registered device,
     * route binding to bindAuthFactor.
     */
    var login: String? = null
    var password: String? = null

    /**
     * An empty list means the factor is bound here; a non-empty list hands the pick back through
     * secondFactorChosen.
     */
    var factors: List<SecondFactorAuthType> = listOf()

    val secondFactorBinded = SingleLiveEvent<Pair<SecondFactorAuthType?, Boolean?>>()
    val secondFactorChosen = SingleLiveEvent<SecondFactorAuthType?>()

    fun nextClicked(chosenFactor: SecondFactorAuthType) {
        if (factors.isEmpty()) {
            // Already bound to this factor: re-emit the current state instead of binding again
            if (secondFactorBinded.value?.first == chosenFactor) {
                secondFactorBinded.postValue(secondFactorBinded.value)
                return
            }
            isLoading(true)

            // Example: login null, password empty and isRegistered true take this branch; a
            // non-empty login alone falls through to the pre-login binding.
            if (login.isNullOrEmpty() && password.isNullOrEmpty() && LocalSettingsHelper.isRegistered) {
                loginModel.bindAuthFactor(
                    factor = FactorRequest(chosenFactor),
                    bindAuthFactorListener = { result ->
                        secondFactorBinded.postValue(
                            Pair(
                                result?.factor,
                                result?.confirmed
                            )
                        )
                        if (result?.factor == SecondFactorAuthType.TOTP && result.totpSecretKey != null) {
                            // Only a TOTP result carrying a secret overwrites the stored key;
                            // other factors leave any earlier key in place.
                            LocalSettingsHelper.totpSecretKey = result.totpSecretKey
                        }
                        isLoading(false)
                    },
                    onErrorListener = { emn ->
                        isLoading(false)
                        responseErrorNew.postValue(emn)
                    })
                // Without this return the pre-login binding would also run for the same pick.
                return
            }

            loginModel.bindAuthFactorPreLogin(
                factor = FactorRequest(chosenFactor),
                bindAuthFactorListener = { result ->
                    secondFactorBinded.postValue(Pair(result?.factor, result?.confirmed))
                    if (result?.factor == SecondFactorAuthType.TOTP && result.totpSecretKey != null) {
                        LocalSettingsHelper.totpSecretKey = result.totpSecretKey
                    }
                    isLoading(false)
                },
                onErrorListener = { emn ->
                    isLoading(false)
                    responseErrorNew.postValue(emn)
                })
        } else {
            // Same re-post check as above, but a different pick is passed on unchanged instead of
            // being bound.
            if (secondFactorBinded.value?.first == chosenFactor) {
                secondFactorBinded.postValue(secondFactorBinded.value)
            } else {
                secondFactorChosen.postValue(chosenFactor)
            }
        }
    }
}
