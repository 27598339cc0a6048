/*
 * Adds nothing of its own to BaseViewModel; Hilt only supplies the login operations to it for
 * YourAddressActivity.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.youraddress

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel

@HiltViewModel
class YourAddressViewModel @Inject constructor(loginModel: LoginModelOperations) :
    BaseViewModel(loginModel)
