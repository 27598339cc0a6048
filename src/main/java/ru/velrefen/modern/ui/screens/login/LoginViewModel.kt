package ru.velrefen.modern.ui.screens.login

import javax.inject.Inject

import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.modern.domain.data.repository.AppVersionRepository

/**
 * The version repository is held but not read here; the login model is passed straight to
 * BaseViewModel.
 */
class LoginViewModel @Inject constructor(
    private val appVersionRepository: AppVersionRepository,
    loginModel: LoginModelOperations,
) : BaseViewModel(loginModel) {

}
