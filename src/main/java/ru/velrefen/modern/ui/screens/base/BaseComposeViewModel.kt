/*
 * Base for Compose view models: BaseViewModel built from a login model, plus the event-typed
 * ComposeViewModelOperations contract.
 */
package ru.velrefen.modern.ui.screens.base

import androidx.navigation.NavHostController
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.modern.ui.screens.base.interfaces.ComposeViewModelOperations

abstract class BaseComposeViewModel<EVENT_CLASS>(
    loginModel: LoginModelOperations
) : BaseViewModel(loginModel),
    ComposeViewModelOperations<EVENT_CLASS> {
    /**
     * Null until someone assigns it, so every use needs a null check.
     */
    var navController: NavHostController? = null
}
