/*
 * Supplies ScanQrActivity's Hilt-injected view model, which adds nothing to BaseViewModel and only
 * hands it LoginModelOperations.
 */
package ru.velrefen.app.screens.newregistration.scan

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel

@HiltViewModel
class ScanQrViewModel @Inject constructor (loginModel: LoginModelOperations) : BaseViewModel(loginModel)
