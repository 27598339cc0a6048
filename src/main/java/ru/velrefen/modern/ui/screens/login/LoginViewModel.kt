/*
 * Declares a view model that Hilt builds by injection. It passes the login model operations to
 * BaseViewModel and keeps an app version repository.
 */
package ru.velrefen.modern.ui.screens.login

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.modern.domain.data.repository.AppVersionRepository

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val appVersionRepository: AppVersionRepository,
    loginModel: LoginModelOperations,
) : BaseViewModel(loginModel) {

}
