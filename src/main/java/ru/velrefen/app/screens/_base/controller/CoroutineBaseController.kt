package ru.velrefen.app.screens._base.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

import ru.velrefen._legacy.domain.interactor.LoginModelOperations

/**
 * Расширенный [BaseController] с собственной областью корутин, которая отменяется при потере view
 * @param loginModel - модель получения данных пользователя
 */
open class CoroutineBaseController<V : MVC.ViewOperations>(
        loginModel: LoginModelOperations) :
        BaseController<V>(loginModel) {


    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings; work runs on
     * the IO dispatcher, so view updates must switch threads.
     */
    protected val controllerScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onLossView() {
        super.onLossView()
        // A cancelled scope cannot be reused, so coroutines launched after the view is lost on
        // this controller never run.
        controllerScope.cancel()
    }
}
